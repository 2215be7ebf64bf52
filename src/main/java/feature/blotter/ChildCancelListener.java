package feature.blotter;

/**
 * A table model that handles a click in the cancel column of a child order itself.
 */
public interface ChildCancelListener {
    void onCancelColumnClicked();
}
