package jclient;

import java.awt.Color;

import javax.swing.UIManager;

import jtable.layout.LayoutCollector;
import jtable.layout.LayoutFilter;
import jtable.layout.LayoutMeasure;
import jtable.row.BaseRowTable;

/** A table of trading rows that its total rows sum over. */
public abstract class TradingTable extends BaseRowTable {
    private final Theme theme = new Theme();

    public TradingTable(boolean active) {
        super(active);
    }

    /** The sum of the measure (a LayoutMeasure) over the rows the filter accepts; nested rows too when deep. */
    public double aggregate(Object measure, LayoutFilter filter, boolean deep) {
        return sumValues((LayoutMeasure) measure, filter, deep);
    }

    /** Hands the rows the filter accepts to the collector. */
    public void collect(LayoutCollector collector, LayoutFilter filter) {
        layoutRows(collector, filter);
    }

    public RowContext getRowAt(int row) {
        return getRow(row);
    }

    public Theme getTheme() {
        return theme;
    }

    /** The colours of the table's summary rows: those of the look and feel's tables. */
    public static class Theme {
        public Color getForeground() {
            return UIManager.getColor("Table.foreground");
        }

        public Color getBackground() {
            return UIManager.getColor("Table.background");
        }
    }
}
