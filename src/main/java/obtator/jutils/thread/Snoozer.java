package obtator.jutils.thread;

/**
 * A task run later or repeatedly, that can be restarted, paused and given another period.
 */
public abstract class Snoozer {
    /** Runs the task now. */
    public abstract void fire();

    /** Drops a pending run and schedules the task again. */
    public abstract void restart();

    public abstract void setActive(boolean active);

    public abstract void cancelScheduled();

    public abstract void setPeriod(int period);
}
