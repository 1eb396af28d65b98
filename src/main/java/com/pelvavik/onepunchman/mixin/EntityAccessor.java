/*
 * Mixin accessor that exposes field_6002 of class_1297 as a class_1937 getter, so the other mixins
 * can read it.
 */
package com.pelvavik.onepunchman.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1297.class)
public interface EntityAccessor {
    @Accessor("field_6002")
    class_1937 getWorld();
}
