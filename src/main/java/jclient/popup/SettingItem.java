/*
 * Ties a check item to one column's enabled flag. Update binds the column and mirrors its flag,
 * and the static helpers let package code read and write that flag.
 */
package jclient.popup;

import javax.swing.JCheckBoxMenuItem;

import jcolumn.Column;

/**
 * Check item for an on/off setting of the clicked column; the check shows the column's setting.
 */
public class SettingItem extends JCheckBoxMenuItem {
    private Column context;

    public SettingItem(String text) {
        super(text);
        addActionListener(new ToggleSettingListener(this));
    }

    public void update(Column column) {
        context = column;
        setVisible(column != null);
        if (column != null) {
            setSelected(column.isEnabled());
        }
    }

    static Column getContext(SettingItem item) {
        return item.context;
    }

    /**
     * Needs a column bound by update, because context is null until then.
     */
    static boolean getState(SettingItem item) {
        return item.context.isEnabled();
    }

    /**
     * Writes the column's flag and the check mark together, so they stay in step.
     */
    static void setState(SettingItem item, boolean state) {
        item.context.setEnabled(state);
        item.setSelected(state);
    }
}
