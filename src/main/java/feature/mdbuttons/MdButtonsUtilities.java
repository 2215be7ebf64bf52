package feature.mdbuttons;

import java.awt.Dimension;
import java.awt.Font;

import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.plaf.ButtonUI;
import javax.swing.table.TableColumnModel;

import jclient.AccountInfo;
import jclient.Instrument2;
import jclient.TradingRow;
import jclient.record.AccessLevelListener;
import jtable.basic.ColumnTableModel;
import jtable.basic.RowContext;
import jtable.jtsrow.RowKey;
import jtable.overline.OverlineDataType;
import jtable.overline.OverlineModel;
import jutils.StringUtils;
import trader.common.data.table.DataTable;

/**
 * Shared look of the market-data buttons: their UI, smallest size and smaller font.
 */
public class MdButtonsUtilities {
    /** The rounded gradient look of every market-data button. */
    public static final ButtonUI buttonUI = AbbrButtonUI.INSTANCE;

    /** The smallest size of a market-data button. */
    public static final Dimension buttonMargin = new Dimension(24, 14);

    private static final float SMALLEST_FONT = 8f;
    private static final float SHRINK_BY = 2f;

    /** The font two points smaller, but not below eight points. */
    public static Font shrinkFont(Font font) {
        return font.deriveFont(Math.max(SMALLEST_FONT, font.getSize2D() - SHRINK_BY));
    }

    public static void shrinkButtonFont(JButton button) {
        button.setFont(shrinkFont(button.getFont()));
    }

    /**
     * A row left the table: its overlays are looked at again, a live row's market data unsubscribed.
     * The refresh tasks work on trading rows; other quote rows (contract, execution rows) have no overlays.
     */
    public static void refreshOverlay(jclient.QuoteRow row, RowContext table) {
        if (row instanceof TradingRow)
            StringUtils.execute(new OverlayRefreshTask(table, (TradingRow) row));
    }

    /** A row came into the table: its market-data overline is shown when needed and its overlays refreshed (trading rows). */
    public static void refreshDataTable(jclient.QuoteRow row, DataTable table) {
        if (row instanceof TradingRow)
            StringUtils.execute(new DataTableRefreshTask(table, (TradingRow) row));
    }

    /** The task that refreshes the overlays of every row of the table after a layout update. */
    public static Runnable createRefreshTask(RowContext table) {
        return new OverlayDeferredTask(table);
    }

    /** The listener hears the access level changes of the instrument's market data. */
    public static void subscribe(Instrument2 instrument, AccessLevelListener listener) {
        if (instrument != null)
            instrument.getMarketData().addAccessListener(listener);
    }

    public static void unsubscribe(Instrument2 instrument, AccessLevelListener listener) {
        if (instrument != null)
            instrument.getMarketData().removeAccessListener(listener);
    }

    /** The window's market data buttons hear the access level changes of the instrument. */
    public static void register(Instrument2 instrument, ButtonRecordHandler handler) {
        subscribe(instrument, handler);
    }

    public static void unregister(Instrument2 instrument, ButtonRecordHandler handler) {
        unsubscribe(instrument, handler);
    }

    /** A page's table stops hearing the instrument; the page keeps no listener of its own. */
    public static void unsubscribe(Instrument2 instrument, AccessLevelListener listener, AccountInfo page) {
        unsubscribe(instrument, listener);
    }

    /**
     * The table's overlines look at the row again, and the row's cells over the table's columns
     * are painted again.
     */
    public static void updateOverlays(Object row, RowContext table, ColumnTableModel tm, TableColumnModel tcm) {
        if (row instanceof RowKey)
            table.refreshOverlines((RowKey) row);
        int index = tm.indexOf(row);
        if (index < 0 || tcm.getColumnCount() == 0)
            return;
        int viewRow = table.convertRowIndexToView(index);
        if (viewRow < 0)
            return;
        Rectangle cells = table.getCellRect(viewRow, 0, true).union(table.getCellRect(viewRow, tcm.getColumnCount() - 1, true));
        table.repaint(cells);
    }

    /**
     * The overline model of the data type for a table. No file says what the three flags select
     * (the quote table passes false/true/false, the quote matrix false/false/true); they change nothing here.
     */
    public static OverlineModel createOverline(OverlineDataType type, boolean first, boolean second, boolean third) {
        return new OverlineRows.Model(type);
    }
}
