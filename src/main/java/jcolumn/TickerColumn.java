package jcolumn;

import java.awt.event.MouseEvent;
import java.util.Comparator;

import jclient.Contract2;
import jclient.DataRow;
import jclient.MarketData;
import jclient.RecordListener;
import jclient.RowContext;

import jcolumn.sort.SortContext;

import jtable.basic.ColumnTableModel;

import jutils.StringUtils;

/**
 * A column of the market data of a ticker row.
 */
public class TickerColumn extends Column {
    public TickerColumn(int id, int key, MenuEntry entry) {
        super(id, key, entry);
    }

    public TickerColumn(int id, int key, UbCollection entries) {
        super(id, key, entries);
    }

    /**
     * A click on a ticker row's cell goes to handleMouse first, then to the column's usual click
     * handling.
     */
    @Override
    public void onMouseClicked(ColumnTableModel model, Object row, MouseEvent e) {
        if (row instanceof RowContext) {
            handleMouse((RowContext) row, e);
        }
        super.onMouseClicked(model, row, e);
    }

    /**
     * What a click on a ticker row's cell does besides the usual click handling; a column without
     * its own reaction does nothing.
     */
    public void handleMouse(RowContext row, MouseEvent e) {
    }

    /**
     * The market data record that the column shows for the row; null when the row has no market
     * data.
     */
    public RecordListener getRecord(RowContext row) {
        Contract2 snapshot = row == null ? null : row.getSnapshot();
        MarketData md = snapshot == null ? null : snapshot.getMarketData();
        return md == null ? null : extractRecord(row, md);
    }

    /**
     * The record of the row's market data that the column reads: the misc-stats record.
     */
    public RecordListener extractRecord(RowContext row, MarketData md) {
        return md.getMiscStats();
    }

    /**
     * A column that gives its rows' sort value (PriceSource.valueOf) sorts by it, through TickerSorter.
     */
    @Override
    public Comparator getComparator(SortContext context) {
        return this instanceof PriceSource ? new TickerSorter(this) : super.getComparator(context);
    }

    /**
     * The key the column's rows sort by: the value the column shows.
     */
    public Object sortKey(RowContext row) {
        return getValue(row);
    }

    /**
     * Whether an edited value is taken for the row: it has text and differs from what the given
     * column shows for the row.
     */
    protected boolean checkValue(Object value, RowContext row, Column column) {
        String text = getEditedText(value);
        return text != null && text.length() > 0
            && !StringUtils.isEqual(text, getEditedText(column.getValue(row)));
    }

    /** The row's contract: an order row's order, else a ticker row's contract (its snapshot). */
    public static Contract2 contractOf(DataRow row) {
        return row.getContract() != null ? row.getContract() : row.getSnapshot();
    }
}
