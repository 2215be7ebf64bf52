/*
 * Shows a per-row dividend figure: for stocks the yield as a percentage of the current price, for
 * other contract types the annual dividend from the schedule. getValue and the comparator both go
 * through getYieldPercent, which draws on getDividendRate and getUnderlyingPrice and uses
 * Double.MAX_VALUE as the shared marker for "no value". When a contract that supports dividends
 * has no schedule yet, getDividendRate queues a ScheduleRequest on the Swing event thread and
 * reports no value for now. The tooltip looks up the same schedule and returns it as HTML.
 */
package jcolumn;

import feature.dividends.DerivedSchedule;
import feature.dividends.DividendSchedule;

import java.awt.event.MouseEvent;
import java.util.Comparator;

import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import jclient.Contract2;
import jclient.DataRow;
import jclient.RowContext;

import jcolumn.sort.SortContext;

import jfix.OrderType;

import jtable.basic.ColumnTableModel;

import jutils.Colors;
import jutils.StringUtils;

import ji18n.Language;

import trader.common.tag.TagConstants;

public class DividendsColumn extends TickerColumn {

    /**
     * One stateless comparator instance is shared by every column and returned for every sort
     * context.
     */
    private static final Comparator comparator = new DividendComparator();

    @Override
    public Comparator getComparator(SortContext ctx) {
        return comparator;
    }
    
    public DividendsColumn() {
        this( 57, 1230, BuildFlags.DIVIDENDS );        
    }
    
    protected DividendsColumn( int id, int width, MenuEntry menuEntry) {
        super( id, width, menuEntry );        
        setTitle( TagConstants.DIVIDENDS.getText() );
        setForegroundColor( Colors.NAVY);
        setAlignment( SwingConstants.RIGHT);
        setTooltip( Language.get( "Dividends_Tip") );
    }

    @Override
    public Object getValue(RowContext row) {
        // Double.MAX_VALUE from getYieldPercent means there is no figure, so the cell is empty.
        // Only stock rows get a percent sign, because only for them is the number a yield; e.g.
        // 4.0 becomes the formatted number followed by "%".
        double y = getYieldPercent(row);
        if( y == Double.MAX_VALUE )
            return "";
        String ret = jutils.StringUtils.formatNumber(y);
        if (row.getSnapshot().getType() == OrderType.STOCK)
            ret = ret + "%";
        return ret;
    }

    @Override
    public String getTooltip(ColumnTableModel model, Object data, MouseEvent e) {
        DataRow row = (DataRow) data;
        // The checks run in order: an empty snapshot gives no tooltip, and a contract flagged as
        // having no dividends gets the synthetic or the none text. Only types that support
        // dividends look up a schedule, and a missing or empty schedule gives the unavailable
        // text.
        boolean intercept = Contract2.isEmpty(row.getSnapshot());
        if( intercept )
            return null;

        if( row.getSnapshot().hasNoDividends() )
            return Contract2.isSynthetic(row.getSnapshot()) ? TagConstants.DIVIDENDS_SYNTHETIC.getText() : TagConstants.DIVIDENDS_NONE.getText();
        intercept = row.getSnapshot().getType().supportsDividends(row.getSnapshot());

        DividendSchedule sch = intercept ? getAppContext().getDividends().getSchedule(row.getSnapshot() ) : null;

        if( sch == null ) {
            return TagConstants.DIVIDENDS_UNAVAILABLE.getText();
        }

        // the schedule is returned directly as html
        if( sch.size() == 0) return TagConstants.DIVIDENDS_UNAVAILABLE.getText();
        return sch.toHtml();
    }

    /* 
     * annual or total dividend of the contract; the schedule is requested when not yet available
     */
    private static double getDividendRate( DataRow row, boolean annual) {        
        Contract2 c = row.getSnapshot();
        if (c == null)
            return Double.MAX_VALUE;
        if (c.getType().supportsDividends(c)) {
            DerivedSchedule sch = getAppContext().getDividends().getSchedule(row.getSnapshot() );
            if( null != sch) {
                return annual ? sch.getAnnual() : sch.getTotal();
            }
            else {

                // When there is no schedule yet, the request is posted to the event thread instead
                // of being made inline. This call still returns the no-value marker, so the cell
                // stays blank until a later call finds the schedule.
                SwingUtilities.invokeLater(new ScheduleRequest(row));
            }
        }
        return Double.MAX_VALUE;
    }

    private static double getUnderlyingPrice( DataRow row ) {
        Contract2 c = row.getSnapshot();
        if (c == null)
            return Double.MAX_VALUE;
        // The price comes from the quote that matches the row's visual type.
        return c.getQuotes().get( row.getVisualType() ).getPrice();
    }

    /**
     * Dividend yield in percent for stocks, otherwise the annual dividend.
     * @return Double.MAX_VALUE if no value is available
     */
    private static double getYieldPercent(DataRow row) {
        Contract2 contract = row.getSnapshot();
        if (Contract2.isEmpty(row.getSnapshot()))
            return Double.MAX_VALUE;
        if( contract.hasNoDividends()) 
            return Double.MAX_VALUE;
        // Stocks divide the total dividend by the price; e.g. a total of 2.0 at a price of 50
        // gives 2.0 / 50 * 100 = 4.0. A missing or zero price is rejected before the division.
        if (contract.getType() == OrderType.STOCK) {
            double d = getDividendRate(row, false); 
            double p = getUnderlyingPrice( row );
            if( d == Double.MAX_VALUE  || p == Double.MAX_VALUE || p == 0)
                return Double.MAX_VALUE;
            else {
                return d / p * 100.0D;
            }
        }
        // Other types return the annual rate unchanged, and that may itself be the no-value
        // marker.
        return getDividendRate(row, true);
    }

    private static int compareByDividend(Object a, Object b) {

        if( a instanceof DataRow && b instanceof DataRow
          && ((DataRow) a).getSnapshot() != null && ((DataRow) b).getSnapshot() != null) {
            // Rows sort first by contract type. Only rows of equal type compare by yield, and
            // there the Double.MAX_VALUE marker places rows without a value after all real values
            // in ascending order.
            int x = ((DataRow) a).getSnapshot().getType().compareWith(((DataRow) b).getSnapshot().getType());
            if( x == 0) {
                Double da = DividendsColumn.getYieldPercent((DataRow) a);
                Double db = DividendsColumn.getYieldPercent((DataRow) b);
                return da.compareTo(db);
            }
            return x;
        }
        // Objects that are not rows, and rows without a snapshot, compare as equal.
        return 0;
    }
        static int compareDividends(Object o1, Object o2) {
            return compareByDividend(o1, o2);
        }

}
