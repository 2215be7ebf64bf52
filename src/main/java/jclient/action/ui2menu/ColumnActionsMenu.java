package jclient.action.ui2menu;

import javax.swing.JMenuItem;

import jclient.AppContext;

/**
 * The column actions of a menu and their enabled state. The items come from the hooks each time
 * update runs, since a menu builds them after this object; a null item is left out. They act on the
 * page the main window shows, so they are enabled while the session shows one.
 */
public abstract class ColumnActionsMenu implements MenuItemRefresher {

    protected abstract JMenuItem createInsertItem();

    protected abstract JMenuItem createRemoveItem();

    protected abstract JMenuItem createHideItem();

    protected abstract JMenuItem createShowAllItem();

    protected abstract JMenuItem createMoveLeftItem();

    protected abstract JMenuItem createMoveRightItem();

    protected abstract JMenuItem createSortAscendingItem();

    protected abstract JMenuItem createSortDescendingItem();

    protected abstract JMenuItem createFormatItem();

    protected abstract JMenuItem createResetItem();

    protected abstract JMenuItem createCustomItem();

    public void update(AppContext app) {
        boolean page = app != null && app.getActivePage() != null;
        JMenuItem[] items = {createInsertItem(), createRemoveItem(), createHideItem(), createShowAllItem(),
                createMoveLeftItem(), createMoveRightItem(), createSortAscendingItem(), createSortDescendingItem(),
                createFormatItem(), createResetItem(), createCustomItem()};
        for (JMenuItem item : items) {
            if (item != null) {
                item.setEnabled(page);
            }
        }
    }
}
