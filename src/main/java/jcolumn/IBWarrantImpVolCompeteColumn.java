/*
 * Shows implied volatility for warrants from the ticker data of the row's snapshot, sourced from
 * the warrant implied volatility generic tick. getValue returns the display value of the implied
 * volatility info. The private numeric accessor, exposed through impliedVolatilityOf, returns a
 * double and gives Double.MAX_VALUE when no info exists. Tooltips come from the same info, falling
 * back to the parent's tooltip, and every tooltip request first publishes the mouse event.
 */
package jcolumn;

import java.awt.event.MouseEvent;
import java.util.Comparator;

import generictick.GenericTick;
import generictick.GenericTicks;

import jclient.AppContext;
import jclient.ImpliedVolInfo;
import jclient.QuoteRow;
import jclient.RowContext;
import jclient.TickerData;

import jtable.basic.ColumnTableModel;
import jtable.basic.IColumn;

import jcolumn.sort.ColumnComparator;
import jcolumn.sort.SortContext;
import jutils.MouseEventBus;
import jutils.MouseEventInfo;
import trader.common.tag.TagConstants;

public class IBWarrantImpVolCompeteColumn extends TickerColumn implements
    GenericTickColumn {

    public IBWarrantImpVolCompeteColumn() {
        super(413, 1312, BuildFlags.WARRANTS);

        setDataType( 60);
        // The primary tag is set here and again in init after super.init, which also sets the
        // secondary tag.
        setPrimaryTag( TagConstants.S5.getKey());
    }

    @Override
    public IColumn.CellColoringRule getCellColoringRule(Object rowType) {
        // Casts unconditionally, so any row type other than QuoteRow throws ClassCastException.
        QuoteRow row = (QuoteRow) rowType;
        return row.getCellColoringRule();
    }

    @Override
    public void init(AppContext context, Layout parent, int viewId) {
        super.init( context, parent, viewId);
        setPrimaryTag( TagConstants.S5.getKey());
        setSecondaryTag( TagConstants.T5.getKey());
    }

    @Override
    public Object getValue( RowContext row) {

        TickerData data = getTickerData(row);
        ImpliedVolInfo impliedVolatility = data == null ? null : data.getImpliedVolInfo();

        // If there is no iv data do not draw the cell
        if ( impliedVolatility == null) {
            return null;
        }

        return impliedVolatility.getValue();
    }

    private double getImpliedVolatility( RowContext row) {

        TickerData data = getTickerData(row);
        ImpliedVolInfo impliedVolatility = data == null ? null : data.getImpliedVolInfo();

        if ( impliedVolatility == null) {
            // No ticker data or no implied volatility info maps to Double.MAX_VALUE.
            return Double.MAX_VALUE;
        }

        return impliedVolatility.getVolatility();
    }

    /**
     * Built once per instance around this column; being transient, it is left out of
     * serialization.
     */
    private final transient ColumnComparator impliedVolComparator = new ImpliedVolComparator( this);

    @Override
    public Comparator getComparator(SortContext ctx) {
        return impliedVolComparator;
    }

    @Override
    public String getTooltip(ColumnTableModel tableModel,Object row,MouseEvent mouseEvent) {
        // Published on every tooltip request, whether or not implied volatility info exists.
        MouseEventBus.INSTANCE.publish( new MouseEventInfo( mouseEvent, false));

        // Rows that are not a RowContext get no ticker data and fall through to the parent
        // tooltip.
        TickerData data = row instanceof RowContext ? getTickerData((RowContext) row) : null;
        ImpliedVolInfo impliedVolatility = data == null ? null : data.getImpliedVolInfo();

        if ( impliedVolatility == null) {
            return super.getTooltip( tableModel, row, mouseEvent);
        }
        return impliedVolatility.getTooltip();
    }

    public GenericTick[] getTickSources() {
        return new GenericTick[] {GenericTicks.IB_WARRANT_IMPLIED_VOLATILITY};
    }

    /**
     * The ticker data of the row's contract; none without a contract.
     */
    private TickerData getTickerData(RowContext row) {
        return row.getSnapshot() == null ? null : row.getSnapshot().getTickerData();
    }

    // Lets the comparator read the implied volatility of a row
    static double impliedVolatilityOf(IBWarrantImpVolCompeteColumn column, RowContext row) {
        return column.getImpliedVolatility(row);
    }

}
