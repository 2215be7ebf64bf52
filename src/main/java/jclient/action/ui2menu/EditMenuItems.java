/*
 * Adapter giving EditMenuItemsBase access to an EditMenu's private item fields through EditMenu's
 * static getters, one override per item. Nothing is cached, so each call reads the current field,
 * and each returns null before attachListener. The ticker and reset-page items have no override
 * here, so the base updater cannot reach them.
 */
package jclient.action.ui2menu;

import javax.swing.JMenuItem;

class EditMenuItems extends EditMenuItemsBase {
    final EditMenu editMenu;

    EditMenuItems(EditMenu editMenu) {
        this.editMenu = editMenu;
    }

    /**
     * MenuItemGroup fields come back typed as plain JMenuItem, so the base updater works only
     * through JMenuItem methods.
     */
    @Override
    protected JMenuItem getCutItem() {
        return EditMenu.getCutItem(editMenu);
    }

    @Override
    protected JMenuItem getCopyItem() {
        return EditMenu.getCopyItem(editMenu);
    }

    @Override
    protected JMenuItem getPasteItem() {
        return EditMenu.getPasteItem(editMenu);
    }

    @Override
    protected JMenuItem getInsertRowItem() {
        return EditMenu.getInsertRowItem(editMenu);
    }

    @Override
    protected JMenuItem getCancelItem() {
        return EditMenu.getCancelItem(editMenu);
    }

    @Override
    protected JMenuItem getToggleItem() {
        return EditMenu.getToggleItem(editMenu);
    }

    @Override
    protected JMenuItem getCopyMenuItem() {
        return EditMenu.getCopyMenuItem(editMenu);
    }

    @Override
    protected JMenuItem getPasteMenuItem() {
        return EditMenu.getPasteMenuItem(editMenu);
    }

    @Override
    protected JMenuItem getDescriptionItem() {
        return EditMenu.getDescriptionItem(editMenu);
    }

    @Override
    protected JMenuItem getDividendsItem() {
        return EditMenu.getDividendsItem(editMenu);
    }

    @Override
    protected JMenuItem getPageSettingsItem() {
        return EditMenu.getPageSettingsItem(editMenu);
    }
}
