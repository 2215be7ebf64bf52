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
}
