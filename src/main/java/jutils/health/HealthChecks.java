package jutils.health;

/**
 * Whether the program is healthy enough for optional work such as effects.
 */
public class HealthChecks {
    public static boolean isOk() {
        return HealthMonitor.isHealthy();
    }

    public static boolean isDegraded() {
        return !HealthMonitor.isHealthy();
    }
}
