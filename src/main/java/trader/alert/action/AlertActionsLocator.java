package trader.alert.action;

/** The view whose alert actions the alert hotkeys run; the hotkeys find it from the invoking component. */
public interface AlertActionsLocator {
    AccessTag getActions();
}
