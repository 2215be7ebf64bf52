/*
 * Renders every cell as one shared label showing the table model's status text, yellow on red and
 * centred, whatever the cell's value or selection.
 */
package com.ib.chart.timesales.gui;

import com.ib.chart.timesales.TimeSalesTableModel;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Renders the model's status text on a highlighted label
 */
public class TextCellRenderer implements TableCellRenderer {
    public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column) {
        synchronized (table.getTreeLock()) {
            // The model must be a TimeSalesTableModel, or the cast throws ClassCastException.
            this.label.setText(((TimeSalesTableModel) table.getModel()).getStatusText());

            return this.label;
        }
    }

    TextCellRenderer() {
        this.label.setOpaque(true);
        this.label.setForeground(Color.yellow);
        this.label.setBackground(Color.red);
        this.label.setHorizontalAlignment(SwingConstants.CENTER);
    }

    /**
     * A BoundedLabel, so when painted it stretches to its grandparent's width.
     */
    private final BoundedLabel label = new BoundedLabel(null);

    /**
     * Every table using this instance paints with the same label.
     */
    public static final TextCellRenderer INSTANCE = new TextCellRenderer();


}
