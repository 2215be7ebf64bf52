package feature.destination;

/**
 * Listener of destination changes with empty defaults, for listeners that need only some of it.
 */
public class DestinationAdapter {
    /** Whether this listener keeps the event from the listeners after it; by default it does not. */
    public boolean isConsuming() {
        return false;
    }

    public void destinationChanged(DestinationEvent event) {
    }
}
