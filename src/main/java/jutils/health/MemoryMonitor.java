package jutils.health;

/** Runs the garbage collector and takes the memory state after it. */
public class MemoryMonitor {
    public void runGC() {
        System.gc();
        HealthMonitor.check();
    }
}
