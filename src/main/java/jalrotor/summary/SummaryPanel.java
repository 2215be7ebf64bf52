package jalrotor.summary;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import jalrotor.AccountRow;
import jalrotor.AccountSummary;

import jtable.basic.TableConfig;

/**
 * The account summary: the list of accounts and groups above the summary table of a layout. The
 * layout's tags are subscribed through its controller; a change of the selection or of the
 * layout's columns rebuilds the table once, later on the event thread.
 */
public class SummaryPanel extends JPanel implements SummaryUpdateListener {
    public static enum SelectionType {
        HEADER, ACCOUNT
    }

    public static boolean flag;

    private final SummaryLayout layout;
    private final SummaryLayoutController controller;
    private final SummaryHeader header = new SummaryHeader();
    private final JScrollPane tablePane = new JScrollPane();
    private final SummaryChangeListener changeListener = new SummaryChangeListener(this);
    private SummaryTableModel tableModel;
    /** A rebuild is queued on the event thread. */
    private boolean updating;
    /** The subscription is being made again; a rebuild queued meanwhile is dropped. */
    private boolean pending;

    public SummaryPanel(SummaryLayout layout) {
        super(new BorderLayout());
        this.layout = layout;
        this.controller = new SummaryLayoutController(layout);
        add(header.getComponent(), BorderLayout.NORTH);
        add(tablePane, BorderLayout.CENTER);
        controller.addListener(this);
        layout.addChangeListener(changeListener);
        refresh();
    }

    public void onUpdate() {
        updateSummaries();
    }

    /** Queues one rebuild of the table; further calls until it runs add none. */
    void updateSummaries() {
        if (updating) {
            return;
        }
        updating = true;
        SwingUtilities.invokeLater(new SummaryUpdateTask(this));
    }

    void setUpdating(boolean updating) {
        this.updating = updating;
    }

    /**
     * Builds the table model for the layout's columns, or applies them to the one there is.
     */
    void rebuild() {
        // a layout of tags only gets its columns made from them
        TableConfig columns = layout.isEmpty() ? layout.createColumns() : layout;
        if (tableModel == null) {
            tableModel = new SummaryTableModel(controller, columns, false);
            tablePane.setViewportView(new SummaryTable(tableModel, null));
            // the table's height follows its rows, and its scroll pane lays out only itself: the
            // window lays the panel out again
            tableModel.addTableModelListener(new TableModelListener() {
                public void tableChanged(TableModelEvent e) {
                    revalidate();
                }
            });
        } else {
            tableModel.setConfig(columns);
            tableModel.fireTableStructureChanged();
        }
        setUpdating(false);
    }

    /** The account's value rows go to the table once it exists, and the header lists each account they name. */
    public void onRows(AccountRow[] rows) {
        if (tableModel != null) {
            tableModel.updateTrades(rows);
            for (int i = 0; i < rows.length; i++) {
                header.addEntry(new SummarySelectionKey(rows[i].getSpec().getAcctOrGroup(), SelectionType.ACCOUNT));
            }
        }
    }

    /** The account's summaries go to the table once it exists. */
    public void onSummaries(AccountSummary[] summaries) {
        if (tableModel != null) {
            tableModel.updateOrders(summaries);
        }
    }

    /**
     * Clears the header and the table, subscribes the layout's tags again and rebuilds. The rebuild
     * is queued before the subscription goes out, so its answers (queued on the event thread as they
     * come) find the table built.
     */
    private void refresh() {
        pending = true;
        SwingUtilities.invokeLater(new SummaryResetTask(this));
        updateSummaries();
        controller.reload();
        controller.apply(null, true);
        pending = false;
        updateSummaries();
    }

    /** Withdraws the subscription and stops listening. */
    public void destroy() {
        layout.removeChangeListener(changeListener);
        controller.removeListener(this);
        controller.reload();
    }

    static void refresh(SummaryPanel panel) {
        panel.refresh();
    }

    static SummaryHeader getHeader(SummaryPanel panel) {
        return panel.header;
    }

    static SummaryTableModel getTableModel(SummaryPanel panel) {
        return panel.tableModel;
    }

    static boolean isPending(SummaryPanel panel) {
        return panel.pending;
    }
}
