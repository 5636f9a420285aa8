package net.minecraft.client.gui;

import net.minecraft.client.gui.screens.Overlay;

/**
 * Stand-in for the game's in-game GUI: only the overlay it shows.
 */
public class Gui {
    private Overlay overlay;

    /**
     * @return the overlay now shown, or null
     */
    public Overlay overlay() {
        return overlay;
    }

    /**
     * Shows an overlay, or none when null; the game sets it.
     */
    public void setOverlay(Overlay overlay) {
        this.overlay = overlay;
    }
}
