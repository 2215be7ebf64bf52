package feature.integratedticket.marketdepth;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.SwingUtilities;

import jclient.Contract2;
import jclient.DataEvent;
import jclient.DeepRecord;
import jclient.record.AccessLevelListener;
import jclient.record.DataCallback;

import jcolumn.Layout;
import jtable.basic.IColumn;
import jtable.layout.LayoutTableModel;
import jtable.layout.TableProfile;
import jtable.row.BaseRowTable;

import lannovio.BookFlags;
import lannovio.BookLevel;
import lannovio.BookSide;

import trader.common.ContractProvider;
import trader.order.FundamentalsView;

/**
 * The table model of one side of a market depth book. It holds the records the book shows (the
 * primary and secondary instruments with their access-level listeners), the side it shows ('1'
 * ask, '2' bid) and whether its columns run mirrored, as the ask side's do. While active, its rows
 * are the levels (or, in detail, the quotes) of that side of the contract's depth record.
 */
public class MarketDepthModel extends LayoutTableModel implements DataCallback {
    private ContractProvider owner;
    private Set primaryRecords;
    private Set secondaryRecords;
    private AccessLevelListener primaryListener;
    private AccessLevelListener secondaryListener;
    private char side;
    private boolean reversed;
    private FundamentalsView fundamentalsView;
    private BookFlags flags;
    /** Whether the book shows its depth in detail (the pending orders at each level). */
    private boolean depthDetail;

    public MarketDepthModel(Layout layout, Object profile, boolean keyCheck) {
        super(layout, profile, keyCheck);
    }

    public MarketDepthModel(ContractProvider owner, Set primaryRecords, Set secondaryRecords,
            AccessLevelListener primaryListener, AccessLevelListener secondaryListener, Layout layout,
            char side, boolean reversed, FundamentalsView fundamentalsView, BookFlags flags) {
        super(layout, TableProfile.DEFAULT, false);
        this.owner = owner;
        this.primaryRecords = primaryRecords;
        this.secondaryRecords = secondaryRecords;
        this.primaryListener = primaryListener;
        this.secondaryListener = secondaryListener;
        this.side = side;
        this.reversed = reversed;
        this.fundamentalsView = fundamentalsView;
        this.flags = flags;
    }

    /** Switches the detailed depth on or off and redraws the rows. */
    public void setDepthDetail(boolean detailed) {
        if (detailed == depthDetail) {
            return;
        }
        depthDetail = detailed;
        refreshRows();
    }

    /** A reversed model mirrors its columns: with 5 columns, index 0 shows column 4. */
    @Override
    protected int reverseIndex(int unreversedIndex) {
        return reversed ? getColumnCount() - 1 - unreversedIndex : unreversedIndex;
    }

    /** The depth record the model follows while active; null while released. */
    private DeepRecord record;

    /**
     * Follows the depth record of the owner's contract: the model observes it, asks for its
     * subscription and shows what its book already holds.
     */
    @Override
    public void activate() {
        super.activate();
        Contract2 contract = owner == null ? null : owner.getEntry();
        if (Contract2.isEmpty(contract)) {
            return;
        }
        record = contract.getDeepRecord();
        record.addObserver(this);
        if (primaryListener != null) {
            record.addAccessListener(primaryListener);
        }
        record.subscribe();
        refreshRows();
    }

    /** Stops following the depth record; its subscription ends once no one observes it. */
    @Override
    public void release() {
        if (record != null) {
            record.removeObserver(this);
            if (primaryListener != null) {
                record.removeAccessListener(primaryListener);
            }
            record.subscribe();
            record = null;
        }
        super.release();
    }

    /** A depth update of the record: the rows are made again on the event thread. */
    public void visit(DataEvent event) {
        if (event != record) {
            return;
        }
        if (SwingUtilities.isEventDispatchThread()) {
            refreshRows();
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    refreshRows();
                }
            });
        }
    }

    /**
     * Makes the rows from the record's display book: side '1' shows the asks, any other side the
     * bids. In detail each quote of the side is a row; otherwise the quotes of one price make one
     * level row that sums their sizes. Quotes without size are left out.
     */
    void refreshRows() {
        DeepRecord current = record;
        List rows = new ArrayList();
        if (current != null) {
            BookSide bookSide = side == '1' ? current.getDisplayBook().getAsks() : current.getDisplayBook().getBids();
            BookLevel[] levels = bookSide.toArray();
            PriceLevel last = null;
            for (int i = 0; i < levels.length; i++) {
                BookLevel level = levels[i];
                if (level == null || !level.isActive()) {
                    continue;
                }
                if (depthDetail) {
                    rows.add(new Quote(this, level.getPrice(), level.getSize(), level.getMarketMaker()));
                } else if (last != null && last.getValue() == level.getPrice()) {
                    last.size += level.getSize();
                } else {
                    last = new PriceLevel(this, level.getPrice(), level.getSize());
                    rows.add(last);
                }
            }
        }
        setRows(rows);
    }

    /** One quote of the book in the detailed view: its price, size and market maker. */
    static class Quote extends DepthRow {
        private final double price;
        private final int size;
        private final String marketMaker;

        Quote(BaseRowTable table, double price, int size, String marketMaker) {
            super(table);
            this.price = price;
            this.size = size;
            this.marketMaker = marketMaker;
        }

        public double getPrice() {
            return price;
        }

        public int getSize() {
            return size;
        }

        public double getValue() {
            return price;
        }

        public String getMarketMaker() {
            return marketMaker;
        }

        public boolean isEditable() {
            return false;
        }

        public int getRowType() {
            return ROW_TYPE_9;
        }

        public void clearValues() {
        }

        public IColumn createColumn(Layout layout, int index) {
            return layout.getColumn(index);
        }
    }

    /** One price of the book: the sum of the sizes quoted at it. */
    static class PriceLevel extends DepthLevel {
        private final double price;
        int size;

        PriceLevel(BaseRowTable table, double price, int size) {
            super(table);
            this.price = price;
            this.size = size;
        }

        public double getValue() {
            return price;
        }

        public int getSize() {
            return size;
        }

        public boolean isEditable() {
            return false;
        }

        public int getRowType() {
            return ROW_TYPE_9;
        }

        public void clearValues() {
        }

        public IColumn createColumn(Layout layout, int index) {
            return layout.getColumn(index);
        }
    }
}
