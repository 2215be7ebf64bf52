package jhelp;

/**
 * Told after an action ran.
 */
public interface ActionObserver {
    void onAction(ActionRef action);
}
