package me.decce.progresspeek.service;

import me.decce.progresspeek.core.ProgressPeekCore;

/**
 * Sets the core up in the pre-launch phase, before the game starts and before any plugin reports.
 */
public class Bootstrapper {
    /**
     * Has the core look the desktop taskbar up.
     */
    public static void bootstrap() {
        ProgressPeekCore.lookUpTaskbar();
    }
}
