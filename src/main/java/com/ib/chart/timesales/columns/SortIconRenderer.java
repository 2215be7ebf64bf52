/*
 * Header renderer that draws the standard header through DefaultHeaderRenderer.INSTANCE and adds a
 * sort icon for the current order, which DateTimeColumn flips through the package-private
 * toggleOrder.
 */
package com.ib.chart.timesales.columns;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import jcolumn.sort.DefaultHeaderRenderer;

import trader.common.data.table.SortIcons;

public class SortIconRenderer implements TableCellRenderer {

    /**
     * Starts ascending.
     */
    private boolean ascending = true;

    public boolean isAscending() {
        return ascending;
    }

    public Component getTableCellRendererComponent(JTable table, Object hdrValue, boolean isSelected, boolean hasFocus, int row, int col) {
        Component replaced = DefaultHeaderRenderer.INSTANCE.getTableCellRendererComponent(table, hdrValue, isSelected, hasFocus, row, col);
        JLabel label = (JLabel) replaced;
        // The icon is picked from the inverse of ascending and sized to the label's font, so it
        // follows the header text size.
        label.setIcon(SortIcons.getIcon(!ascending, label.getFont().getSize()));
        return replaced;
    }

    void toggleOrder() {
        ascending = !ascending;
    }
}
