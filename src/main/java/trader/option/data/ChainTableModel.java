package trader.option.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import jclient.Contract2;
import jclient.RowContext;

import jcolumn.DescriptionColumn;
import jcolumn.Layout;

import jtable.basic.IColumn;
import jtable.row.BaseRowTable;

import trader.common.data.table.RowGroup;
import trader.option.gui.OptionChainRow;
import trader.option.gui.SimpleDescriptionColumn;

/**
 * The rows of the option chain table: a row for each call/put pair, the group rows that gather the
 * pairs of one symbol, and breaks between the groups. Rows of other kinds may stand before the chain
 * rows; clearRows removes only the chain rows.
 */
public class ChainTableModel extends BaseRowTable {
    private final Layout layout;

    public ChainTableModel(Layout layout) {
        super(true);
        this.layout = layout;
    }

    public Layout getLayout() {
        return layout;
    }

    /**
     * A row of the chain: one pair (shown under its group when grouped), or a break when it holds none.
     * The call's and the put's cells are rows of their own (OptionChainRow), which follow their
     * contract's market data while the row stands in the table.
     */
    public static class ChainRow extends RowContext {
        private final OptionPair pair;
        private final boolean grouped;
        private OptionChainRow call;
        private OptionChainRow put;

        ChainRow(BaseRowTable table, OptionPair pair, boolean grouped) {
            super(table);
            this.pair = pair;
            this.grouped = grouped;
            if (pair != null) {
                call = sideRow(table, pair.getCall());
                put = sideRow(table, pair.getPut());
            }
        }

        /** The row of one side; a side the chain has no contract for shows nothing. */
        private static OptionChainRow sideRow(BaseRowTable table, Contract2 contract) {
            OptionChainRow row = new OptionChainRow(table, contract == Contract2.NONE ? null : contract);
            row.onSelect();
            return row;
        }

        /** The row of the put's cells, else of the call's. */
        public RowContext getSide(boolean isPut) {
            return isPut ? put : call;
        }

        public OptionPair getPair() {
            return pair;
        }

        public boolean isGrouped() {
            return grouped;
        }

        public Contract2 getSnapshot() {
            return pair == null ? null : pair.getGroupLabel();
        }

        public int getRowType() {
            return pair == null ? ROW_TYPE_10 : ROW_TYPE_2;
        }

        public IColumn createColumn(Layout layout, int index) {
            return layout.getColumn(index);
        }

        public boolean isEditable() {
            return false;
        }

        /** The sides leave their contracts' market data. */
        public void clearValues() {
            if (call != null) {
                call.releaseEntry();
                put.releaseEntry();
            }
        }
    }

    private void placeRow(Object row, int index) {
        if (index < 0 || index > getRowCount()) {
            appendRow(row);
        } else {
            insertRow(row, index);
        }
    }

    private static boolean isChainRow(Object row) {
        return row instanceof ChainRow || row instanceof RowGroup;
    }

    /** Places a row for the pair at the index, or at the end for -1; grouped is set for a pair shown under its group row. */
    public void insertPair(OptionPair pair, int index, boolean grouped) {
        placeRow(new ChainRow(this, pair, grouped), index);
    }

    /** Places a group row at the index, or at the end for -1. */
    public void addGroupRow(RowGroup group, int index) {
        placeRow(group, index);
    }

    /** Places a break between two groups at the index, or at the end for -1. */
    public void addGroupBreak(int index) {
        placeRow(new ChainRow(this, null, false), index);
    }

    /** The index of the first chain row; the row count when there is none. */
    public int getFirstChainRow() {
        for (int i = 0; i < getRowCount(); i++) {
            if (isChainRow(rows().get(i))) {
                return i;
            }
        }
        return getRowCount();
    }

    /** Removes the chain's rows; rows of other kinds stay. */
    public void clearRows() {
        for (Iterator it = rows().iterator(); it.hasNext();) {
            Object row = it.next();
            if (isChainRow(row)) {
                it.remove();
                rowRemoved(-1, row);
            }
        }
        fireTableDataChanged();
    }

    /** Adds every pair the table holds, in its own rows or in its groups, to the collection. */
    public void collectPairs(Collection<OptionPair> pairs) {
        for (int i = 0; i < getRowCount(); i++) {
            Object row = rows().get(i);
            if (row instanceof ChainRow && ((ChainRow) row).getPair() != null) {
                pairs.add(((ChainRow) row).getPair());
            } else if (row instanceof RowGroup) {
                for (Object item : (RowGroup) row) {
                    if (item instanceof OptionPair) {
                        pairs.add((OptionPair) item);
                    }
                }
            }
        }
    }

    /** Whether the pair stands in the table, in a row of its own or in a group. */
    public boolean containsPair(OptionPair pair) {
        Vector<OptionPair> pairs = new Vector<OptionPair>();
        collectPairs(pairs);
        return pairs.contains(pair);
    }

    /** Adds the calls and puts of the table's pairs to the vector; a missing side is left out. */
    public void collectContracts(Vector<Contract2> contracts) {
        Vector<OptionPair> pairs = new Vector<OptionPair>();
        collectPairs(pairs);
        for (OptionPair pair : pairs) {
            if (pair.getCall() != null && pair.getCall() != Contract2.NONE) {
                contracts.add(pair.getCall());
            }
            if (pair.getPut() != null && pair.getPut() != Contract2.NONE) {
                contracts.add(pair.getPut());
            }
        }
    }

    /** A row that stands before the chain rows: the contract of a quote added to the chain. */
    public static class QuoteEntry extends RowContext {
        private final Contract2 contract;

        QuoteEntry(BaseRowTable table, Contract2 contract) {
            super(table);
            this.contract = contract;
        }

        public Contract2 getSnapshot() {
            return contract;
        }

        public int getRowType() {
            return ROW_TYPE_2;
        }

        public IColumn createColumn(Layout layout, int index) {
            return layout.getColumn(index);
        }

        public boolean isEditable() {
            return false;
        }

        public void clearValues() {
        }
    }

    /** Replaces the rows that stand before the chain rows with a row for each of the contracts; the chain rows stay. */
    public void setLeadingRows(List<Contract2> contracts) {
        List all = new ArrayList();
        for (Contract2 contract : contracts) {
            all.add(new QuoteEntry(this, contract));
        }
        for (Iterator it = rows().iterator(); it.hasNext();) {
            Object row = it.next();
            if (isChainRow(row)) {
                all.add(row);
            }
        }
        setRows(all);
    }

    /**
     * A chain row that leaves the table lets go of its sides' market data once the event is handled:
     * a pair laid out again meanwhile (a load after another definition) keeps its contracts' quotes.
     */
    protected void rowRemoved(int index, final Object row) {
        if (row instanceof ChainRow) {
            jutils.StringUtils.runLater(new Runnable() {
                public void run() {
                    ((ChainRow) row).clearValues();
                }
            });
        }
    }

    /** The table shows the layout's columns twice: a pair's call in the first, its put in the second. */
    public int getColumnCount() {
        return 2 * super.getColumnCount();
    }

    /** The chain's description cells: the option chain's own column (a group row shows its contract's). */
    private final SimpleDescriptionColumn description = new SimpleDescriptionColumn();

    public IColumn getColumnInfo(int column, int row) {
        int count = super.getColumnCount();
        IColumn info = super.getColumnInfo(count == 0 ? column : column % count, row);
        if (!(info instanceof DescriptionColumn)) {
            return info;
        }
        description.init(null, layout, ((DescriptionColumn) info).getIndex());
        return description;
    }

    /** A pair's cell is the row of its call or its put, by the column's half of the table. */
    public Object getRowObject(int row, int column) {
        Object value = super.getRowObject(row, column);
        if (column < 0 || !(value instanceof ChainRow) || ((ChainRow) value).getPair() == null) {
            return value;
        }
        return ((ChainRow) value).getSide(column >= super.getColumnCount());
    }

    /** A side's quote moved: the chain row that shows it is painted again. */
    public void refreshRow(RowContext row) {
        for (int i = 0; i < getRowCount(); i++) {
            Object value = rows().get(i);
            if (value == row || value instanceof ChainRow
                    && (((ChainRow) value).getSide(false) == row || ((ChainRow) value).getSide(true) == row)) {
                fireTableRowsUpdated(i, i);
            }
        }
    }

    /** The chain's rows leave with the table. */
    public void dispose() {
        clearRows();
        super.dispose();
    }
}
