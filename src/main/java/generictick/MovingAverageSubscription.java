/*
 * Wraps a moving-average key as a subscription key. Its equals and hashCode are delegated to the
 * wrapped key, and a null key is handled too.
 */
package generictick;

import jcolumn.MovingAverageKey;

/** The subscription of a moving average, by its key. */
public class MovingAverageSubscription extends SubscriptionKey {
    private final MovingAverageKey key;

    public MovingAverageSubscription(MovingAverageKey key) {
        this.key = key;
    }

    public MovingAverageKey getKey() {
        return key;
    }

    @Override
    public boolean equals(Object o) {
        // Two null keys are equal, while a null key and a non-null key are not.
        return o instanceof MovingAverageSubscription && (key == null ? ((MovingAverageSubscription) o).key == null : key.equals(((MovingAverageSubscription) o).key));
    }

    @Override
    public int hashCode() {
        return key == null ? 0 : key.hashCode();
    }
}
