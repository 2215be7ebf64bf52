/*
 * Module callbacks for a window's name, visibility, state, font and settings, each defaulting to
 * doing nothing or returning null or false.
 */
package trader.common.factory;

import java.awt.Font;

public interface WindowModule {

    default String getName() {
        return null;
    }

    default boolean isWindowVisible() {
        return false;
    }

    default void onStateChanged(boolean state) {
    }

    default void onFontUpdate(Font font) {
    }

    default void onDeactivated() {
    }

    default ModuleHandle getHandle() {
        return null;
    }

    default void restoreFromSettings() {
    }
}
