/*
 * Checks how reports from named API instances reach the core: one instance alone, two instances
 * combined, bad input, and instances shared by id. Each test reads the result back through the
 * core's getters, so no taskbar is needed; without one the core still keeps the state.
 */
package me.decce.progresspeek.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import me.decce.progresspeek.api.ProgressPeekAPI.Status;
import me.decce.progresspeek.core.ProgressPeekCore;
import me.decce.progresspeek.core.ProgressStatus;

class ProgressPeekAPITest {
    private final ProgressPeekAPI a = ProgressPeekAPI.getInstance("a");
    private final ProgressPeekAPI b = ProgressPeekAPI.getInstance("b");

    // The instances live in one static map for the whole run, so each test leaves them at NONE.
    @AfterEach
    void reset() {
        a.transitionToNoProgress(false);
        b.transitionToNoProgress(false);
    }

    private static void assertShown(ProgressStatus status, int value) {
        assertEquals(status, ProgressPeekCore.getStatus());
        assertEquals(value, ProgressPeekCore.getValue());
    }

    @Test
    void pluginReportReachesCore() {
        a.setStatusAndValue(Status.NORMAL, 40);
        assertShown(ProgressStatus.NORMAL, 40);
        // A float value is a fraction of 1, so 0.256 is expected to show as 26, the percentage
        // 25.6 rounded.
        a.setValue(0.256f);
        assertShown(ProgressStatus.NORMAL, 26);
        a.transitionToNoProgress(true);
        assertShown(ProgressStatus.NONE, 0);
    }

    @Test
    void combinesInstances() {
        a.setStatusAndValue(Status.NORMAL, 30);
        b.setStatusAndValue(Status.NORMAL, 45);
        // With both at NORMAL, the expected 38 is the mean of 30 and 45 (37.5) rounded up.
        assertShown(ProgressStatus.NORMAL, 38);
        a.setStatus(Status.PAUSED);
        b.setStatus(Status.ERROR);
        // Only the status is checked here: ERROR from b is expected to win over PAUSED from a.
        assertEquals(ProgressStatus.ERROR, ProgressPeekCore.getStatus());
        b.setStatus(Status.NONE);
        // Once b drops to NONE it no longer counts, so a alone decides both status and value.
        assertShown(ProgressStatus.PAUSED, 30);
        a.setStatus(Status.NONE);
        assertShown(ProgressStatus.NONE, 0);
    }

    @Test
    void rejectsBadInput() {
        assertThrows(IllegalArgumentException.class, () -> a.setValue(101));
        assertThrows(IllegalArgumentException.class, () -> a.setValue(-1));
        assertThrows(IllegalArgumentException.class, () -> a.setValue(1.5f));
        assertThrows(NullPointerException.class, () -> a.setStatus(null));
        assertThrows(IllegalArgumentException.class, () -> a.setStatusAndValue(Status.ERROR, 150));
        // The value 150 is rejected, yet the ERROR status from that same call is expected to be
        // shown.
        assertEquals(ProgressStatus.ERROR, ProgressPeekCore.getStatus());
    }

    @Test
    void getInstanceSharesById() {
        assertSame(a, ProgressPeekAPI.getInstance("a"));
        // The instance without an id is expected to be the one registered under "<unnamed>".
        assertSame(ProgressPeekAPI.getInstance(), ProgressPeekAPI.getInstance("<unnamed>"));
    }
}
