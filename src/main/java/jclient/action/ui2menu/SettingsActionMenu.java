/*
 * Builds a popup menu of three backup items, each labelled from the language table and named by
 * its key, and exposes each through an accessor.
 */
package jclient.action.ui2menu;

import javax.swing.JMenuItem;

import veldaren.PopupOwner;

/**
 * Settings backup entries of the window menus; the feature selector shows or hides each item.
 */
public class SettingsActionMenu extends PopupOwner {
    private final JMenuItem backupSaveItem;
    private final JMenuItem backupRestoreItem;
    private final JMenuItem backupItem;

    public SettingsActionMenu(Object label) {
        super(label);
        backupSaveItem = addItem("BackupSave");
        backupRestoreItem = addItem("BackupRestore");
        backupItem = addItem("Backup");
    }

    /**
     * The key sets both the shown text and the component name, so the name stays the same whatever
     * the language.
     */
    private JMenuItem addItem(String key) {
        JMenuItem item = new JMenuItem(ji18n.Language.get(key));
        item.setName(key);
        add(item);
        return item;
    }

    public JMenuItem backupSaveItem() {
        return backupSaveItem;
    }

    public JMenuItem backupRestoreItem() {
        return backupRestoreItem;
    }

    public JMenuItem backupItem() {
        return backupItem;
    }
}
