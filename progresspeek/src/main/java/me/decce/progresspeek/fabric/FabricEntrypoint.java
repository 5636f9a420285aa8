/*
 * Fabric's main entry point; it calls the shared init so the mod's static API handle gets created.
 */
package me.decce.progresspeek.fabric;

import me.decce.progresspeek.ProgressPeekMod;

import net.fabricmc.api.ModInitializer;

public class FabricEntrypoint implements ModInitializer {
    @Override
    public void onInitialize() {
        ProgressPeekMod.init();
    }
}
