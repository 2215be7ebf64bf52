package trader.action;

import java.awt.Dimension;

public interface ActionHost {

    default void dispose() {
    }

    default Dimension getDefaultSize() {
        return null;
    }

    default void refreshState() {
    }

    default void restoreLayout() {
    }

    /** The host's wrapper for an action that runs the given task; hosts without one give null. */
    default ActionWrapper wrapAction(Runnable runnable) {
        return null;
    }

    /** The host's group of actions (its toolbar and menu); hosts without one give null. */
    default ActionGroup getActionGroup() {
        return null;
    }
}
