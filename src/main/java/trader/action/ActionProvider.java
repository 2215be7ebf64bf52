/*
 * Lets a tool describe itself to its host through optional queries and hooks covering size, saving
 * and applying settings, hotkeys, tag, font, window, title pane and security. Every method has a
 * default body, so an implementer overrides only what applies. The getters default to null and the
 * hooks default to doing nothing.
 */
package trader.action;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import jsecdef.SecDefSupport;
import lannovio.TitlePane;
import trader.common.hotkey.HotkeyDispatcher;
import trader.common.tag.DescriptionTag;

public interface ActionProvider {

    default Dimension getDefaultSize() {
        return null;
    }

    default void scrapeSettings2() {
    }

    default void applySettings2() {
    }

    default HotkeyDispatcher getHotkeyProvider() {
        return null;
    }

    default DescriptionTag getTag() {
        return null;
    }

    default void saveSettings(boolean forUndock) {
    }

    default void applyFont(Font font) {
    }

    default void setPink(boolean pink) {
    }

    default void onSettingsChanged() {
    }

    default ActionContext getActionContext() {
        return null;
    }

    default Window getWindow() {
        return null;
    }

    default TitlePane getBookContext() {
        return null;
    }

    default String getWindowName() {
        return null;
    }

    default SecDefSupport getSecurity() {
        return null;
    }

    /** The actions the provider offers (a group button's menu shows them); none unless the provider says. */
    default ActionItem[] getActions() {
        // Returns a new empty array on each call rather than null, so callers such as a group
        // button's menu can loop without a null check.
        return new ActionItem[0];
    }
}
