package jcolumn;

import java.awt.Component;
import java.util.Comparator;

import feature.slb.SlbData;
import feature.slb.SlbExtendedDisplay;
import feature.slb.SlbRecord;

import jclient.RowContext;

import jcolumn.sort.ColumnComparator;
import jcolumn.sort.SortContext;

/**
 * Base of the stock loan and borrow columns of a ticker row.
 */
public abstract class SlbFlipableColumn extends TickerColumn {
    /**
     * Built on first use; it reads each row's number through this column.
     */
    private transient Comparator comparator;

    public SlbFlipableColumn(int id, int key, MenuEntry entry) {
        super(id, key, entry);
    }

    /**
     * A cell that no contract's view colours (no snapshot, or dynamic colours locked) takes the
     * column's own colours.
     */
    public void unbindView(Component component) {
        applyDefaultColors(component);
    }

    /**
     * The column's number for a row, which its sorting reads; Double.MAX_VALUE when the row has
     * none.
     */
    protected abstract double getNumericValue(RowContext row);

    /**
     * The text the column takes from a contract's borrow record; each side's column gives its own,
     * none by default.
     */
    protected String getSlbText(SlbRecord slb) {
        return null;
    }

    /**
     * The text the column takes from a contract's stock loan data; none by default.
     */
    protected String formatSlbValue(SlbData data) {
        return null;
    }

    /**
     * The label the column takes from a contract's auction display (its borrow or lend label);
     * none by default.
     */
    protected String getLabel(SlbExtendedDisplay display) {
        return null;
    }

    /**
     * Rows sort by the column's number, rows without one last.
     */
    @Override
    public Comparator getComparator(SortContext context) {
        if (comparator == null) {
            comparator = new ColumnComparator() {
                public double getSortValue(RowContext row) {
                    return getNumericValue(row);
                }

                protected boolean isNumeric() {
                    return true;
                }
            };
        }
        return comparator;
    }
}
