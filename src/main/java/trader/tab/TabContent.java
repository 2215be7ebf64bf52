/*
 * Hooks that a tab's content may answer, each with a do-nothing default: getters return null and
 * actions do nothing. getTab forwards to getTabItem, so an implementation overrides only
 * getTabItem to answer both.
 */
package trader.tab;

import java.util.List;
import trader.action.ActionException;
import trader.action.ActionHandler;
import trader.action.ActionSource;
import trader.action.ToolBarSpec;
import trader.common.activity.Activity;
import trader.common.hotkey.HotkeyHandler;
import trader.common.hotkey.HotkeyScope;

public interface TabContent {

    default List getItems() {
        return null;
    }

    default void refresh() {
    }

    default ActionHandler getHandler() {
        return null;
    }

    default HotkeyScope getHotkeyScope() {
        return null;
    }

    default ToolBarSpec getToolBar() {
        return null;
    }

    /**
     * The default never throws, but callers must still handle ActionException because
     * implementations may throw it.
     */
    default void dispose() throws ActionException {
    }

    default void clearTransferHandler() {
    }

    default void setActive(boolean active) {
    }

    default HotkeyHandler getHotkey() {
        return null;
    }

    default Activity getActivity() {
        return null;
    }

    default ActionSource getActionSource() {
        return null;
    }

    /** The tab item that shows this content. */
    default TabItem getTabItem() {
        return null;
    }

    default TabItem getTab() {
        return getTabItem();
    }
}
