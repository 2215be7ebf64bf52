package jutils.health;

import jutils.StringUtils;

/**
 * Watches the memory of the program. While less than a tenth of the most memory it may use is
 * free the program is not healthy, and effects such as animations are left out.
 */
public class HealthMonitor {
    static final double MIN_FREE = 0.10;

    private static volatile boolean healthy = true;

    /**
     * The memory state now.
     */
    public static HealthStatus getHealth() {
        Runtime r = Runtime.getRuntime();
        long used = r.totalMemory() - r.freeMemory();
        return new HealthStatus(used, r.maxMemory());
    }

    /**
     * Takes the memory state; a change between healthy and not is logged.
     */
    public static boolean check() {
        HealthStatus status = getHealth();
        boolean now = status.getFreeRatio() >= MIN_FREE;
        if (now != healthy)
            StringUtils.warn("Memory " + (now ? "recovered: " : "low: ") + status);
        healthy = now;
        return now;
    }

    public static boolean isHealthy() {
        return healthy;
    }

    public static boolean allowsAnimation() {
        return healthy;
    }

    public static void printState() {
        StringUtils.log("Health: " + getHealth() + (healthy ? "" : " (low memory)"));
    }
}
