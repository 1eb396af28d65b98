package net.fabricmc.api;

// Stand-in for the Fabric loader's entrypoint interface.
public interface ModInitializer {
    void onInitialize();
}
