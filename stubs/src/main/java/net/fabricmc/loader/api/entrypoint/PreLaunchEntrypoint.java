package net.fabricmc.loader.api.entrypoint;

/**
 * Stand-in for Fabric's pre-launch entrypoint type.
 */
public interface PreLaunchEntrypoint {
    /** Called once before the game starts. */
    void onPreLaunch();
}
