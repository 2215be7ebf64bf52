package feature.blotter;

/**
 * A table model that handles a click in the cancel column itself.
 */
public interface CancelColumnListener {
    void onCancelColumnClicked();
}
