package talrenex;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

import jclient.AppContext;

import ji18n.Language;

/**
 * The trades window: the filter strip above the table of the session's executions (those the
 * window's filter accepts), under the columns of the Trades page (the blotter's column choice).
 * Rows follow the fills as the trades store tells of them.
 */
public class TradesWindow extends TreeView implements ExecOwner, Observer {
    private final OwnerModel model = new OwnerModel();
    private final ExecTableColumnMgr columnMgr;
    private final ExecutionFilter filter;
    private final ExecFilterPanel filterPanel;
    private final JScrollPane scroll = new JScrollPane();
    private final OrderPanel tablePanel = new OrderPanel();
    private ContractPoller poller;
    private GridView table;
    private final ExecAverageAction averageAction = new ExecAverageAction(this, Language.get("Average"));
    private final ExpandAction expandAction = new ExpandAction(this, trader.common.tag.TagConstants.EXPAND);
    private final CollapseAction collapseAction = new CollapseAction(this, new trader.common.tag.DescriptionTag("Collapse"));

    /** Opens a trades window on the executions the filter accepts (all of them for null). */
    public static TradesWindow open(ExecutionFilter filter, String title) {
        TradesWindow window = new TradesWindow(filter, title);
        window.setSize(700, 300);
        window.setLocationRelativeTo(AppContext.getMainFrame());
        window.setVisible(true);
        return window;
    }

    public TradesWindow(ExecutionFilter filter, String title) {
        super(title == null ? Language.get("Trades") : Language.get("Trades") + " - " + title);
        this.filter = filter;
        columnMgr = AppContext.getInstance().getConfig().getTraderSettings().getBlotterConfig().getExecColumnMgr();
        filterPanel = new ExecFilterPanel(this);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(filterPanel, BorderLayout.NORTH);
        tablePanel.add(scroll, BorderLayout.CENTER);
        getContentPane().add(tablePanel, BorderLayout.CENTER);
        showRows(true);
        JMenu view = new JMenu(Language.get("View"));
        view.add(new JCheckBoxMenuItem(averageAction));
        view.add(expandAction);
        view.add(collapseAction);
        view.add(new CustomizeAction(this, trader.common.tag.TagConstants.CUSTOMIZE.getText()));
        view.addMenuListener(new MenuSelectListener(this));
        setJMenuBar(new JMenuBar());
        getJMenuBar().add(view);
        columnMgr.addObserver(this);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent e) {
                columnMgr.deleteObserver(TradesWindow.this);
                filterPanel.unregister();
                poller.stop();
            }
        });
    }

    /** A table on a new poller: one row per execution when flat, else one per order. */
    private void showRows(boolean flat) {
        if (poller != null) {
            poller.stop();
        }
        poller = new ContractPoller(columnMgr, flat);
        poller.setFilter(filter);
        table = new GridView(poller);
        table.setRowMenu(new ModifySubmitMenu(tablePanel, AppContext.getInstance()));
        scroll.setViewportView(table);
        poller.start();
    }

    public OwnerModel getModel() {
        return model;
    }

    public void refreshTable() {
        poller.refresh();
    }

    /** The executions of one order make one row, at their average price; again: one row per execution. */
    public void onAverage() {
        showRows(!poller.isFlat());
        averageAction.setChecked(!poller.isFlat());
    }

    /** The Trades columns changed: the table takes them. */
    public void update(Observable o, Object arg) {
        poller.fireTableStructureChanged();
    }

    public GridView getTable() {
        return table;
    }

    /** The selected group rows open: their executions show under them. */
    void onExpand() {
        expand(true);
    }

    /** The groups of the selected rows close. */
    void onCollapse() {
        expand(false);
    }

    private void expand(boolean open) {
        int[] selected = table.getSelectedRows();
        for (int i = 0; i < selected.length; i++) {
            TreeRow row = poller.getRow(selected[i]);
            poller.setExpanded(row.getParent() == null ? row : row.getParent(), open);
        }
        poller.refresh();
    }

    /** The configuration window at the Trades page, whose columns the window shows. */
    void onCustomize() {
        AppContext.getInstance().getConfigurationManager().openPath("Trades", this);
    }

    /** Expand while a selected row can open, Collapse while one is open or under an open one. */
    void updateMenu() {
        boolean canOpen = false;
        boolean canClose = false;
        int[] selected = table.getSelectedRows();
        for (int i = 0; i < selected.length; i++) {
            TreeRow row = poller.getRow(selected[i]);
            canOpen |= row.isCollapsible();
            canClose |= row.getParent() != null || row.isExpanded();
        }
        expandAction.setEnabled(canOpen);
        collapseAction.setEnabled(canClose);
    }
}
