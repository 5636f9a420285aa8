package me.decce.progresspeek.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.decce.progresspeek.core.ProgressPeekCore;
import me.decce.progresspeek.core.ProgressStatus;

/**
 * Main API class for plugins to use ProgressPeek.
 *
 * The basic functionality is updating ProgressPeek's data via {@link #setStatus(Status)}, {@link #setValue(int)} or {@link #setStatusAndValue(Status, int)}.
 *
 * It can be simply summarized as:
 * <pre>{@code
 * ProgressPeekAPI.getInstance().setStatusAndValue(someStatus, someValue);
 * }</pre>
 *
 * For simple usage this class's default instance
 * can be used to send the status and value directly to the overlay.
 *
 * However, in presence of multiple plugins that may use this, {@link #getInstance(String)} exists to allow combining the input of multiple plugins together.
 *
 * Each plugin needs ONLY ONE instance to work, and it is recommended that each instance is shared among the whole plugin.
 */
public class ProgressPeekAPI {
    private static final ProgressPeekAPI SHARED = new ProgressPeekAPI("<unnamed>");
    private static final Map<String, ProgressPeekAPI> MAP = new ConcurrentHashMap<>();
    private final String id;
    private Status status;
    private int value;
    private boolean notificationPending;

    static {
        // Registering the shared instance in the map means getInstance() and
        // getInstance("<unnamed>") return the same object, and its input is combined with every
        // named instance.
        MAP.put(SHARED.id, SHARED);
    }

    private ProgressPeekAPI(String id) {
        this.id = id;
        this.status = Status.NONE;
        this.value = 0;
    }

    /**
     * This is the instance of the {@link ProgressPeekAPI} to use for communication with ProgressPeek.
     * When in a singleplayer context, use this method to acquire the instance
     *
     * @return the shared instance for sending progress to ProgressPeek.
     */
    public static ProgressPeekAPI getInstance() {
        return SHARED;
    }

    /**
     * When in a context where multiple plugins can be used (e.g. server),
     * this method can provide an instance which only provides input to ProgressPeek in combination with other instances.
     *
     * This logic is used to avoid mutual interference with other plugins that can add to the progress and status values
     * that are sent to ProgressPeek.
     *
     * Additional calls to this method with the same value will continue to control ProgressPeek together with
     * its predecessors.
     *
     * @param id the identifier of the instance in communication with ProgressPeek.
     *           Each plugin needs and should only use one.
     * @return the instance
     */
    public static ProgressPeekAPI getInstance(String id) {
        // Only the first call for an id creates an instance; later calls with that id get the same
        // object. ConcurrentHashMap rejects a null id with a NullPointerException.
        return MAP.computeIfAbsent(id, ProgressPeekAPI::new);
    }

    /**
     * Sets the status of this instance. The shown status is the one with the highest priority
     * among all instances.
     *
     * @param status the status input of this instance
     */
    public void setStatus(Status status) {
        if (status == null) {
            throw new NullPointerException(this.id + " requested null status");
        }
        this.status = status;
        this.flush();
    }

    /**
     * Sets the progress bar value of this instance. The shown value is the average over all instances
     * whose status is not {@link Status#NONE}.
     * If this value is never set, it'll be considered as 0%, and thus will pull the average progress down.
     *
     * @param value (0-100)
     */
    public void setValue(int value) {
        if (value > 100 || value < 0) {
            throw new IllegalArgumentException(this.id + " requested progress value " + value + ", which should be between 0 and 100 (inclusive)");
        }
        this.value = value;
        this.flush();
    }

    /**
     * Sets the progress bar value of this instance. The shown value is the average over all instances
     * whose status is not {@link Status#NONE}.
     * If this value is never set, it'll be considered as 0%, and thus will pull the average progress down.
     *
     * @param value (0-1)
     */
    public void setValue(float value) {
        if (value > 1 || value < 0) {
            throw new IllegalArgumentException(this.id + " requested progress value " + value + ", which should be between 0.0 and 1.0 (inclusive)");
        }
        // Example: 0.256 becomes 25.6, which rounds to 26.
        this.setValue(Math.round(value * 100));
    }

    /**
     * Sets the status and progress bar value of this instance, and synchronizes it to ProgressPeek immediately.
     * The status and value will be combined with other instances.
     *
     * @param status the status input of this instance
     * @param value  (0-100)
     */
    public void setStatusAndValue(Status status, int value) {
        // Status is applied and flushed before the value is checked, so an out-of-range value
        // throws after the new status is already shown.
        this.setStatus(status);
        this.setValue(value);
        this.flush();
    }

    /**
     * Resets this instance to no status and a value of 0.
     *
     * @param requestAttention whether to request attention if no progress is shown
     */
    public void transitionToNoProgress(boolean requestAttention) {
        // OR-assignment keeps a request made earlier and not yet flushed; passing false never
        // cancels it.
        this.notificationPending |= requestAttention;
        this.setStatusAndValue(Status.NONE, 0);
    }

    private void flush() {
        flushImpl();
    }

    private static void flushImpl() {
        // The combination starts from NONE, the lowest priority, so any other status wins.
        Status status = Status.NONE;
        int total = 0;
        int num = 0;
        boolean needsNotification = false;
        for (ProgressPeekAPI v : MAP.values()) {
            status = status.combineWith(v.status);
            needsNotification |= v.notificationPending;
            // Pending flags are cleared on every instance, so each request triggers at most one
            // attention call.
            v.notificationPending = false;
            // Instances with status NONE are left out of the average. An instance with a status
            // but no value set counts as 0.
            if (v.status != Status.NONE) {
                total += v.value;
                num++;
            }
        }
        ProgressPeekCore.setStatus(status.toCoreStatus());
        // With no active instances there is nothing to divide by, so the value falls back to 0.
        if (num > 0) {
            // Multiplying by 1f avoids integer division truncating. Example: values 30 and 45 give
            // 75 / 2 = 37.5, which rounds to 38.
            ProgressPeekCore.setValue(clampProgress(Math.round(total * 1f / num)));
        }
        else {
            ProgressPeekCore.setValue(0);
        }

        if (needsNotification) {
            ProgressPeekCore.requestAttention();
        }
    }

    private static int clampProgress(int progress) {
        return Math.max(0, Math.min(100, progress));
    }

    /**
     * Declared priorities decide which status is shown when instances disagree.
     */
    public enum Status {
        NONE(0),
        NORMAL(1),
        INDETERMINATE(2),
        PAUSED(3),
        ERROR(4);

        private final int priority;

        Status(int priority) {
            this.priority = priority;
        }

        private Status combineWith(Status other) {
            // On equal priority the receiver is kept. Example: NORMAL combined with ERROR gives
            // ERROR.
            return this.priority < other.priority ? other : this;
        }

        private static Status fromCoreStatus(ProgressStatus ps) {
            return switch (ps) {
                case NONE -> NONE;
                case NORMAL -> NORMAL;
                case INDETERMINATE -> INDETERMINATE;
                case PAUSED -> PAUSED;
                case ERROR -> ERROR;
            };
        }

        private ProgressStatus toCoreStatus() {
            return switch (this) {
                case NONE -> ProgressStatus.NONE;
                case NORMAL -> ProgressStatus.NORMAL;
                case INDETERMINATE -> ProgressStatus.INDETERMINATE;
                case PAUSED -> ProgressStatus.PAUSED;
                case ERROR -> ProgressStatus.ERROR;
            };
        }
    }
}
