/*
 * Sets the enabled state of two menu items that subclasses supply. The primary item needs a
 * selected row whose snapshot the services' contract filter accepts. The secondary item follows
 * the workspace auto-hide setting. update lets the class act as a SubMenuListener by finding the
 * main window through the app context.
 */
package jclient.action.ui2menu;

import javax.swing.JMenuItem;

import jclient.AppContext;
import jclient.ClientApp;
import jclient.Contract2;
import jclient.RowContext;

public abstract class MenuStateUpdater implements SubMenuListener {
    public void updateEnabledState(ClientApp mainWindow) {
        boolean disabled = EditMenu.disabled;
        RowContext row;
        if (!disabled) {
            row = (mainWindow.getActivePage() == null)
                    ? null : mainWindow.getActiveWindow().getSelectedRow();
        } else {
            row = mainWindow.getActiveWindow().getSelectedRow();
        }
        Contract2 snapshot = (!disabled && row == null)
                ? null : row.getSnapshot();
        boolean canUndo = mainWindow.getServices().getContractFilter().accepts(snapshot);
        boolean canRedo = !disabled && row != null && row.isSpreadable();
        JMenuItem undoItem = getPrimaryItem();
        // With the flag off and a spreadable selected row whose snapshot the filter accepts, the
        // primary item is enabled. With no active page, row and snapshot are null and canRedo is
        // false, so the item is disabled whatever the filter says of null. With EditMenu.disabled
        // set, the filter result alone decides.
        if (canUndo && (disabled || canRedo)) {
            undoItem.setEnabled(true);
        } else {
            undoItem.setEnabled(false);
        }
        JMenuItem redoItem = getSecondaryItem();
        boolean autoHide = mainWindow.getWorkspace().getAutoHide().isEnabled();
        redoItem.setEnabled(autoHide);
    }

    protected abstract JMenuItem getPrimaryItem();

    protected abstract JMenuItem getSecondaryItem();

    /** Updates the items for the main window of the given session. */
    public void update(AppContext app) {
        updateEnabledState(app.getMenuOwner().getMainWindow());
    }
}
