/*
 * Tools submenu for one trading tab, offering new window, clone window and detach. The first two
 * items use the application context and the quote matrix hotkey manager, while the detach action
 * is bound to the tab passed in.
 */
package trader.quotematrix;

import jclient.AppContext;
import jclient.action.ui2menu.ToolsMenuItems;

import pelbetec.HotkeyMgr;

import veldaren.ActionSubMenu;

import trader.common.tag.TagConstants;
import trader.tab.TradingTab;

class QuoteMatrixToolsMenu
extends ActionSubMenu {
    public QuoteMatrixToolsMenu(TradingTab tabWindow) {
        super(TagConstants.TOOLS_MENU);
        HotkeyMgr hotkeyMgr = QuoteMatrixTab.getConfig().getHotkeyMgr();
        AppContext app = QuoteMatrixMenu.getClient();
        add(ToolsMenuItems.createNewWindowItem(app, hotkeyMgr));
        add(ToolsMenuItems.createCloneWindowItem(app, hotkeyMgr));
        add(ToolsMenuItems.createDetachAction(app, tabWindow).toMenuItem());
        finish();
    }
}
