package feature.integratedticket.marketdepth;

import java.util.Set;

import jclient.record.AccessLevelListener;

import jcolumn.Layout;
import jtable.layout.LayoutTableModel;
import jtable.layout.TableProfile;

import lannovio.BookFlags;

import trader.common.ContractProvider;
import trader.order.FundamentalsView;

/**
 * The table model of one side of a market depth book. It holds the records the book shows (the
 * primary and secondary instruments with their access-level listeners), the side it shows ('1'
 * ask, '2' bid) and whether its columns run mirrored, as the ask side's do. Its rows are the depth
 * rows the book's feed adds.
 */
public class MarketDepthModel extends LayoutTableModel {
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
        fireTableDataChanged();
    }

    /** A reversed model mirrors its columns: with 5 columns, index 0 shows column 4. */
    @Override
    protected int reverseIndex(int unreversedIndex) {
        return reversed ? getColumnCount() - 1 - unreversedIndex : unreversedIndex;
    }
}
