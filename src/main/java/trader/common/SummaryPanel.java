package trader.common;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

import jclient.AppContext;

import jcolumn.Layout;
import jcolumn.TradingLayoutType;

import jtable.basic.BasicTable;

import talrenex.ExecutionFilter;
import talrenex.TradeTableModel;

import trader.common.data.table.DataTableLayoutBase;
import trader.configuration.data.TraderConfig;

/**
 * The executions (fills) part of an activity pane: a trade table in the trade summary layout for
 * the executions the source's filter chooses.
 */
public class SummaryPanel {
    private final TradeTableModel model;
    private final BasicTable table;
    private final JScrollPane component;

    public SummaryPanel(AppContext app, ExecutionFilter filter, TraderConfig config) {
        Layout layout = TradingLayoutType.EXECUTION_SUMMARY_LAYOUT.getLayout();
        model = new TradeTableModel(layout, filter, false);
        DataTableLayoutBase columns = new DataTableLayoutBase(layout, null);
        table = new BasicTable(model, columns);
        columns.applyLayout();
        component = new JScrollPane(table);
    }

    public JComponent getComponent() {
        return component;
    }

    public BasicTable getTable() {
        return table;
    }

    /** The table takes the source's executions again (the filter may have changed: a window's contract). */
    public void reset() {
        model.setRows(model.loadRows());
    }

    public void dispose() {
        table.destroy();
        model.dispose();
    }

    /** The quote table of the window the summary belongs to. */
    private trader.common.quote.QuoteTable quoteTable;

    public void setQuoteTable(trader.common.quote.QuoteTable quoteTable) {
        this.quoteTable = quoteTable;
    }
}
