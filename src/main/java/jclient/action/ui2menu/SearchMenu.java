/*
 * Search menu whose contents come from the selection manager's context menus. attachListener
 * registers the menu there instead of calling the base attachListener. Each updateEnabled pushes
 * the active window's current row, page context and selection mode to those context menus before
 * the base update.
 */
package jclient.action.ui2menu;

import feature.selector.CompositeTask;

import jclient.AccountInfo;
import jclient.ClientApp;
import jclient.ClientMenuOwner;
import jclient.RowContext;
import jclient.action.ChildAwareMenu;

import pelbetec.selection.Context;

import veldaren.MenuUtils;

import trader.common.tag.TagConstants;
import trader.tab.ClickTraderWindow;

public class SearchMenu extends ChildAwareMenu {
    public SearchMenu(ClientMenuOwner tab) {
        super(tab, TagConstants.SEARCH_MENU);
    }

    @Override
    public void applySelection(CompositeTask select) {
        getSelector().refreshMenu(this);
    }

    @Override
    public void attachListener() {
        getMainWindow().getSelectionManager().getContextMenus().register(this);
        MenuUtils.configure(this);
    }

    @Override
    public void updateEnabled() {
        showSearchDialog(getMainWindow());
        super.updateEnabled();
    }

    public static void showSearchDialog(ClientApp mainWindow) {
        ClickTraderWindow tab = mainWindow.getActiveWindow();
        AccountInfo accountInfo = tab.getCurrentPage();
        // With no current page, the row is passed as null even if the window still has a selected
        // row; Context.getByPage receives the page as is, including null.
        RowContext rowContext = (accountInfo == null)
                ? null : tab.getSelectedRow();
        mainWindow.getSelectionManager().getContextMenus().update(
                rowContext,
                Context.getByPage(accountInfo),
                mainWindow.getSelectionState().getMode());
    }
}
