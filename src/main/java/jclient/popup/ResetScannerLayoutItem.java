/*
 * A scanner-only menu item: update keeps the popup's table and shows the item for scanner tables.
 * The static invokeResetLayout lets other code in the package run the reset on a given item.
 */
package jclient.popup;

import javax.swing.JMenuItem;

import jcolumn.Layout;

import ji18n.Language;

import scanner.ScannerTable;

import trader.common.data.table.TableModel2;

/**
 * Gives every column of a scanner table's layout its default settings back and ends its sort.
 */
public class ResetScannerLayoutItem extends JMenuItem {
    /**
     * Set by update on each popup; while it is null the reset does nothing.
     */
    private TableModel2 table;

    public ResetScannerLayoutItem() {
        super(Language.get("Reset_scanner_layout"));
        addActionListener(new ToggleRefreshListener(this));
    }

    public void update(TableModel2 table) {
        this.table = table;
        setVisible(table instanceof ScannerTable);
    }

    private void resetLayout() {
        if (table == null)
            return;
        Layout layout = table.columnLayout();
        // Each column is reset, from last to first, before the layout-wide reset and the save, so
        // the saved layout holds the defaults.
        for (int i = layout.getColumnCount() - 1; i >= 0; i--)
            layout.resetColumn(layout.getColumn(i));
        layout.reset();
        layout.save();
    }

    static void invokeResetLayout(ResetScannerLayoutItem item) {
        item.resetLayout();
    }
}
