/*
 * Window callbacks whose defaults do nothing, so an implementer overrides only what it needs.
 */
package trader.common.factory;

import java.awt.Dimension;

public interface FactoryWindow {

    /**
     * Null by default, meaning no default size is given.
     */
    default Dimension getDefaultSize() {
        return null;
    }

    default void setSize(Dimension size) {
    }

    default void applyConfiguration() {
    }

    default void setVisible(boolean visible) {
    }

    default trader.common.tag.DescriptionTag getWindowTag() {
        return null;
    }
}
