package me.decce.progresspeek;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import me.decce.progresspeek.api.ProgressPeekAPI;
import me.decce.progresspeek.core.ProgressPeekCore;
import me.decce.progresspeek.core.ProgressStatus;
import net.fabricmc.loader.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Overlay;

class ProgressPeekModTest {
    @Test
    void launcherRunsModFromFabricModJson() throws Exception {
        Launcher.main(new String[0]);
        // The mod's API handle must be the shared instance with id "progresspeek".
        assertSame(ProgressPeekAPI.getInstance("progresspeek"), ProgressPeekMod.API);
        ProgressPeekMod.API.setStatusAndValue(ProgressPeekAPI.Status.INDETERMINATE, 60);
        assertEquals(ProgressStatus.INDETERMINATE, ProgressPeekCore.getStatus());
        assertEquals(60, ProgressPeekCore.getValue());
        ProgressPeekMod.API.transitionToNoProgress(false);
    }

    @Test
    void getOverlayReturnsShownOverlay() {
        Overlay overlay = new Overlay() {};
        // The new Minecraft becomes the running instance, which getOverlay is expected to read.
        new Minecraft().gui.setOverlay(overlay);
        assertSame(overlay, ProgressPeekMod.getOverlay());
        Minecraft.getInstance().gui.setOverlay(null);
        assertNull(ProgressPeekMod.getOverlay());
    }
}
