/*
 * Window life-cycle callbacks for visibility, activation, fonts and saved state, each defaulting
 * to doing nothing or returning null.
 */
package trader.common.factory;

import java.awt.Font;

public interface ManagedWindow {

    default String getWindowName() {
        return null;
    }

    default void onVisibilityChanged(boolean visible) {
    }

    default void onActivate() {
    }

    default void onFontChanged(Font font) {
    }

    default void setFrameVisible(boolean visible) {
    }

    default void restoreWindowState() {
    }

    default void onSaveState() {
    }

    /**
     * Null by default, meaning no listener provider.
     */
    default ListenerProvider getListenerFactory() {
        return null;
    }
}
