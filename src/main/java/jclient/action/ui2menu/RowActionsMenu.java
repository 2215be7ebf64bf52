package jclient.action.ui2menu;

import javax.swing.JMenuItem;

import jclient.AccountInfo;
import jclient.AppContext;
import pelbetec.SetAlarmAction;
import trader.tab.ClickTraderWindow;

/**
 * The row actions of a menu and their enabled state. The items come from the hooks each time update
 * runs, since a menu builds them after this object; a null item is left out. They act on the rows of
 * the trader window's active page, so they are enabled while that window shows a page.
 */
public abstract class RowActionsMenu implements RowMenuListener {

    protected abstract JMenuItem createHeaderItem();

    protected abstract JMenuItem createConditionalItem();

    protected abstract JMenuItem createSortItem();

    protected abstract JMenuItem createHideItem();

    protected abstract JMenuItem createShowItem();

    public abstract JMenuItem createCustomItem();

    public abstract SetAlarmAction getAlarmAction();

    public void update(AppContext app) {
        ClickTraderWindow window = app == null ? null : app.getTraderWindow();
        AccountInfo page = window == null ? null : window.getActivePage();
        JMenuItem[] items = {createHeaderItem(), createConditionalItem(), createSortItem(), createHideItem(),
                createShowItem(), createCustomItem()};
        for (JMenuItem item : items) {
            if (item != null) {
                item.setEnabled(page != null);
            }
        }
    }
}
