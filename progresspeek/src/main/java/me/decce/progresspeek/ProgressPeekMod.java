/*
 * Keeps one static API handle for the "progresspeek" id and reads the client GUI's current
 * overlay.
 */
package me.decce.progresspeek;

import me.decce.progresspeek.api.ProgressPeekAPI;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Overlay;

public class ProgressPeekMod {
    public static ProgressPeekAPI API = ProgressPeekAPI.getInstance("progresspeek");

    /**
     * Empty body; calling it triggers class initialization, which sets API.
     */
    public static void init() {}

    public static Overlay getOverlay() {
        return Minecraft.getInstance().gui.overlay();
    }
}
