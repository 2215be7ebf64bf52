package jutils.health;

/**
 * Memory in use against the most the program may use.
 */
public class HealthStatus {
    private final long used;
    private final long max;

    public HealthStatus(long used, long max) {
        this.used = used;
        this.max = max;
    }

    /**
     * The memory state now.
     */
    public static HealthStatus current() {
        return HealthMonitor.getHealth();
    }

    public double getFreeRatio() {
        return max <= 0 ? 1.0 : (max - used) / (double) max;
    }

    public String toString() {
        return (used >> 20) + " MB used of " + (max >> 20) + " MB";
    }
}
