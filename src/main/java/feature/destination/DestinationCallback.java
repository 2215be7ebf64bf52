package feature.destination;

/**
 * Told which destination the user picked; isEnabled says whether it may be offered one.
 */
public abstract class DestinationCallback {
    public abstract boolean isEnabled();

    public abstract void onDestination(Destination destination);
}
