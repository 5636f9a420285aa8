package net.fabricmc.api;

/**
 * Stand-in for Fabric's main entrypoint type.
 */
public interface ModInitializer {
    /** Called once when the mod is initialized. */
    void onInitialize();
}
