package feature.destination;

/**
 * Told when a destination changes; the event is of the kind the listener was made for.
 */
public abstract class DestinationChangeListener<T> extends DestinationClickAction {
    public abstract void onChange(T event);

    protected void onChanged(DestinationChange change) {
        onChange((T) change);
    }
}
