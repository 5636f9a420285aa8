/*
 * Fabric pre-launch entry point, which the loader runs before the main entry points; its only work
 * is to hand off to the bootstrapper.
 */
package me.decce.progresspeek.service.fabric;

import me.decce.progresspeek.service.Bootstrapper;

import net.fabricmc.loader.api.entrypoint.PreLaunchEntrypoint;

public class FabricPreLaunchEntrypoint implements PreLaunchEntrypoint {
    @Override
    public void onPreLaunch() {
        Bootstrapper.bootstrap();
    }
}
