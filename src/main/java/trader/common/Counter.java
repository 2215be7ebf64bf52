package trader.common;

/**
 * Utility class for concurrent counting.
 */
public class Counter {

    /**
     * Retrieves current counter value.
     *
     * @return the current value
     */
    public synchronized int get() {
        return count;
    }

    private int count = 0;

    /**
     * Increments under the same lock as get, so each concurrent caller gets a distinct new value.
     */
    public synchronized int increment() {
        this.count ++;
        return this.count;
    }

    public
    String toString() {
        return "Counter [" + count + "]";
    }
}
