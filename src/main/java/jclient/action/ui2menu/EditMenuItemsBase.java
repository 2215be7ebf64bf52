package jclient.action.ui2menu;

import javax.swing.JMenuItem;

import jclient.ClientApp;
import jclient.RowContext;

/**
 * The Edit menu's items and their enabled state. Items that act on the selected row (cut, copy,
 * cancel, description, dividends) need a selected row of the active page; the others need an
 * active page. Items not built yet are null and skipped.
 */
public abstract class EditMenuItemsBase {
    protected abstract JMenuItem getCutItem();

    protected abstract JMenuItem getCopyItem();

    protected abstract JMenuItem getPasteItem();

    protected abstract JMenuItem getInsertRowItem();

    protected abstract JMenuItem getCancelItem();

    protected abstract JMenuItem getToggleItem();

    protected abstract JMenuItem getCopyMenuItem();

    protected abstract JMenuItem getPasteMenuItem();

    protected abstract JMenuItem getDescriptionItem();

    protected abstract JMenuItem getDividendsItem();

    protected abstract JMenuItem getPageSettingsItem();

    public void updateEnabledState(ClientApp mainWindow) {
        boolean page = mainWindow.getActivePage() != null;
        RowContext row = page ? mainWindow.getActiveWindow().getSelectedRow() : null;
        boolean hasRow = row != null;
        enable(getCutItem(), hasRow);
        enable(getCopyItem(), hasRow);
        enable(getPasteItem(), page);
        enable(getInsertRowItem(), page);
        enable(getCancelItem(), hasRow);
        enable(getToggleItem(), page);
        enable(getCopyMenuItem(), page);
        enable(getPasteMenuItem(), page);
        enable(getDescriptionItem(), hasRow);
        enable(getDividendsItem(), hasRow);
        enable(getPageSettingsItem(), page);
    }

    private static void enable(JMenuItem item, boolean enabled) {
        if (item != null) {
            item.setEnabled(enabled);
        }
    }
}
