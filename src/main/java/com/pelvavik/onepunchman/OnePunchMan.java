/*
 * Mod entry point; on initialization it only logs a startup message through the shared logger
 * named by MOD_ID, while gameplay changes come from the mixin classes.
 */
package com.pelvavik.onepunchman;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OnePunchMan implements ModInitializer {
    public static final String MOD_ID = "one-punch-man";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("One Punch Man Mod Initialized - Hero for Fun!");
    }
}
