package feature.destination;

/**
 * Told when a destination changes; the event is of the kind the listener was made for.
 */
public abstract class DestinationChangeListener<T> {
    public abstract void onChange(T event);
}
