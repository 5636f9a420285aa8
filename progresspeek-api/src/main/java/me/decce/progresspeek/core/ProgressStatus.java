package me.decce.progresspeek.core;

/**
 * The progress state that the core shows on the taskbar.
 */
public enum ProgressStatus {
    NONE,
    NORMAL,
    INDETERMINATE,
    PAUSED,
    ERROR
}
