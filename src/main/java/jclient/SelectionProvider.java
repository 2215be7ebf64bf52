/*
 * Supplies selection data taken from the MenuController singleton's active page and tab: the
 * context comes from the active page, the table and its selections from the active tab, and the
 * hotkeys from the main panel. A single SelectionChangeListener bound to this provider is added to
 * a page table's selection model by attachListener or register, and removed through the static
 * detach method. The mainWindow argument is stored, but the getters read
 * MenuController.getInstance() instead.
 */
package jclient;

import javax.swing.event.ListSelectionListener;

import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionProviderBase;
import pelbetec.selection.SelectionSource;
import jutils.StringUtils;
import trader.common.hotkey.Hotkey;
import trader.tab.PanelPage;
import trader.tab.TableTab;

public class SelectionProvider extends SelectionProviderBase {
    /**
     * One listener instance is shared, so detachListener removes the same object that
     * attachListener added.
     */
    private final ListSelectionListener selectionListener = new SelectionChangeListener(this);

    final MenuController mainWindow;

    public SelectionProvider(MenuController mainWindow) {
        super();
        this.mainWindow = mainWindow;
    }

    public Context getContext() {
        return Context.getByPage(MenuController.getInstance().getActivePage());
    }

    /**
     * With controlFlag at zero, returns null when the active tab has no selected row, that is,
     * when the selected index is -1.
     */
    public SelectionSource getTable() {
        TableTab tabContent = MenuController.getInstance().getActiveTab();
        if (ClientApp.controlFlag == 0) {
            if (tabContent.getSelectedIndex() == -1) {
                return null;
            }
            tabContent = MenuController.getInstance().getActiveTab();
        }
        return tabContent.getTable();
    }

    /**
     * With controlFlag at zero, returns an empty array when nothing is selected or the active tab
     * has no table; otherwise it returns the table's selections for this provider.
     */
    public Selection[] getSelections() {
        int i = ClientApp.controlFlag;

        int selectedRowCount = MenuController.getInstance().getActiveTab().getSelectedIndex();
        Selection[] selections;
        if ((i == 0) && selectedRowCount != -1) {
            CustomTable table = MenuController.getInstance().getActiveTab().getTable();
            if ((i != 0) || (table != null)) {
                table = MenuController.getInstance().getActiveTab().getTable();
                selections = table.getSelections(this);
            } else {
                selectedRowCount = 0;
                selections = new Selection[selectedRowCount];
            }
        } else {
            if (i == 0) {
                selectedRowCount = 0;
            }
            selections = new Selection[selectedRowCount];
        }

        return selections;
    }

    public Hotkey getHotkey() {
        return MenuController.getInstance().getMainPanel().getHotkeys();
    }

    /**
     * A page that is not disposed and has a table gets the listener. A page without a table logs a
     * warning unless it is disposed or a PanelPage. A disposed page is never attached.
     */
    public void attachListener(AccountInfo accountInfo) {
        if (accountInfo.getTable() != null && !accountInfo.isDisposed()) {
            accountInfo.getTable().getSelectionModel().addListSelectionListener(selectionListener);
        } else if (!accountInfo.isDisposed() && !(accountInfo instanceof PanelPage)) {
            StringUtils.warn("table is null");
        }
    }

    /**
     * With controlFlag at zero, removes the listener and returns when the page has a table;
     * otherwise it warns unless the page is a PanelPage. Disposal is not checked here.
     */
    private void detachListener(AccountInfo accountInfo) {
        int i = ClientApp.controlFlag;

        if (i == 0) {
            if (accountInfo.getTable() != null) {
                accountInfo.getTable().getSelectionModel().removeListSelectionListener(selectionListener);
                return;
            }
        }

        if (!(accountInfo instanceof PanelPage)) {
            StringUtils.warn("table is null");
        }
    }

    // static access to the private detach method
    static void detach(SelectionProvider provider, AccountInfo accountInfo) {
        provider.detachListener(accountInfo);
    }

    /** The page's table tells the provider's listeners of each selection change. */
    public void register(AccountInfo page) {
        if (page != null)
            attachListener(page);
    }
}
