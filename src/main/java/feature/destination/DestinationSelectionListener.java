package feature.destination;

/**
 * Told when a destination is selected, while it is enabled.
 */
public abstract class DestinationSelectionListener extends DestinationAction {
    public abstract boolean isEnabled();

    public abstract void onSelection(DestinationSelection event);
}
