package com.ib.chart.settings.gui;

import java.awt.Color;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;

/**
 * Color rows stacked one per line.
 */
public class ColorRowsPanel extends JComponent {
    private final List rows = new ArrayList();

    public void addRow(DualColorRowPanel row) {
        rows.add(row);
    }

    /**
     * Puts the added rows into the panel, in the order they were added, each showing its color.
     */
    public void layoutRows() {
        removeAll();
        setLayout(new GridLayout(0, 1));
        for (Iterator i = rows.iterator(); i.hasNext();) {
            DualColorRowPanel row = (DualColorRowPanel) i.next();
            row.resetToOriginal();
            add(row);
        }
        revalidate();
    }

    /**
     * Shows the default foreground as the first color of every row.
     */
    public void setForegroundDefault(Color color) {
        for (Iterator i = rows.iterator(); i.hasNext();) {
            ((DualColorRowPanel) i.next()).setFirstColor(color);
        }
    }

    /**
     * Shows the default background as the second color of every row.
     */
    public void setBackgroundDefault(Color color) {
        for (Iterator i = rows.iterator(); i.hasNext();) {
            ((DualColorRowPanel) i.next()).setSecondColor(color);
        }
    }

    /**
     * Stores each row's edited colors in the row's color.
     */
    public void applyChanges() {
        for (Iterator i = rows.iterator(); i.hasNext();) {
            ((DualColorRowPanel) i.next()).saveColors();
        }
    }
}
