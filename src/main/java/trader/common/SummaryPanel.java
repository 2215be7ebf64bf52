package trader.common;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

import jclient.AppContext;

import jcolumn.Layout;

import jtable.basic.BasicTable;

import talrenex.ExecutionFilter;
import talrenex.TradeTableModel;

import trader.common.data.table.DataTableLayoutBase;
import trader.configuration.data.TraderConfig;

/**
 * The executions (fills) part of an activity pane: a trade table in the tool's column layout for
 * the executions the source's filter chooses.
 */
public class SummaryPanel {
    private final TradeTableModel model;
    private final BasicTable table;
    private final JScrollPane component;

    public SummaryPanel(AppContext app, ExecutionFilter filter, TraderConfig config) {
        Layout layout = config.getColumnLayout();
        model = new TradeTableModel(layout, filter, false);
        table = new BasicTable(model, new DataTableLayoutBase(layout, null));
        component = new JScrollPane(table);
    }

    public JComponent getComponent() {
        return component;
    }

    public BasicTable getTable() {
        return table;
    }

    /** Empties the table; the executions come again from the source. */
    public void reset() {
        model.rows().clear();
        model.fireTableDataChanged();
    }

    public void dispose() {
        table.destroy();
        model.dispose();
    }
}
