package me.decce.progresspeek.core;

import java.awt.Taskbar;

/**
 * Shows the status and value that the API combined on the desktop taskbar, and keeps them so
 * they can be read back.
 */
public class ProgressPeekCore {
    private static volatile ProgressStatus status = ProgressStatus.NONE;
    private static volatile int value;
    // Stays null where the desktop has no taskbar (e.g. headless); then only the state is kept.
    private static volatile Taskbar taskbar;

    /**
     * Looks the desktop taskbar up and shows the current state on it. Called once by the
     * bootstrapper, before the game starts.
     */
    public static void lookUpTaskbar() {
        if (Taskbar.isTaskbarSupported()) {
            taskbar = Taskbar.getTaskbar();
            show();
        }
    }

    /**
     * @param status the combined status to show
     */
    public static void setStatus(ProgressStatus status) {
        ProgressPeekCore.status = status;
        show();
    }

    /**
     * @param value the combined progress value to show (0-100)
     */
    public static void setValue(int value) {
        ProgressPeekCore.value = value;
        show();
    }

    /**
     * @return the status shown now
     */
    public static ProgressStatus getStatus() {
        return status;
    }

    /**
     * @return the progress value shown now (0-100)
     */
    public static int getValue() {
        return value;
    }

    /**
     * Asks for the user's attention, but only while no progress is shown.
     */
    public static void requestAttention() {
        if (status == ProgressStatus.NONE && supports(Taskbar.Feature.USER_ATTENTION)) {
            taskbar.requestUserAttention(true, false);
        }
    }

    private static void show() {
        if (supports(Taskbar.Feature.PROGRESS_VALUE)) {
            // -1 hides the progress.
            taskbar.setProgressValue(status == ProgressStatus.NONE ? -1 : value);
        }
    }

    private static boolean supports(Taskbar.Feature feature) {
        return taskbar != null && taskbar.isSupported(feature);
    }
}
