/*
 * Summary panel that shows trade reports from a ContractPoller in a table, with a toolbar, a
 * symbol filter and a status line. initTable builds the table and model when the portfolio
 * configuration is enabled. toggleSubscription builds them when they are missing or tears them
 * down through cleanup. Static accessors let the package's helper classes read the model, table,
 * filter and popup menu, and set the status text.
 */
package portfolio;

import java.awt.BorderLayout;
import java.util.Observer;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import jalrotor.trades.AccountPanels;

import jclient.AppContext;
import jclient.ClientMenuOwner;

import talrenex.ColumnCustomizeDialog;
import talrenex.ContractPoller;
import talrenex.ExecPopupMenu;
import talrenex.ExecReportTableModel;
import talrenex.ExecTableColumnMgr;
import talrenex.GridView;

import ji18n.Language;

import jutils.thread.JobHost;

import trader.action.BaseAction;
import trader.common.qfilter.FilterField;
import trader.common.tag.TagConstants;
import trader.tab.TraderTab;

public class SummaryPanel extends JPanel {
    private final TraderTab tab;
    private final PortfolioConfig config;
    /**
     * Status line text, set from the model at start and later through setStatus.
     */
    private final JLabel statusLabel = new JLabel();
    /**
     * Handed to the model in initTable; applyFilter sets its filter, and the model refreshes only
     * when setFilter returns true.
     */
    private final IndexPanel handler = new IndexPanel(this, null);
    /**
     * Null before initTable and after detach; toggleSubscription uses null to decide whether to
     * rebuild.
     */
    private GridView table;
    private ContractPoller model;
    /**
     * Built on the first popup by the table and dropped by detach together with the table it was
     * built on.
     */
    private ExecPopupMenu popupMenu;
    private JTextField symbolField = new JTextField(12);
    private FilterField symbolFilter;
    private PortfolioToolbar toolbar;
    private JComponent container;
    private JPanel accountPanel;
    /**
     * Added as a change observer on each model that initTable creates.
     */
    private final Observer modelObserver = new SortKeyObserver(this);
    /**
     * Created once with the panel and kept across table rebuilds, unlike table and model.
     */
    private final JobHost throttle = JobHost.create(500, new PageRefreshRunnable(this));
    /**
     * Added to each table that initTable creates, so the customize entry returns after a rebuild.
     */
    private final BaseAction customizeAction = new ResetAction(this, TagConstants.CUSTOMIZE.toDescription());

    private ClientMenuOwner getSession() {
        return this.tab.getMenuOwner();
    }

    private AppContext getAppState() {
        return AppContext.getInstance();
    }

    SummaryPanel(TraderTab tab, PortfolioConfig config) {
        this.tab = tab;
        this.config = config;
        SummaryPanel self = this;
        // With ENABLED false and the configuration disabled, nothing is built here; the fields
        // stay null until toggleSubscription builds them.
        if (!PortfolioFlags.ENABLED) {
            if (!self.config.isEnabled()) {
                return;
            }
            self = this;
        }
        self.initTable();
    }

    private void initTable() {
        ExecTableColumnMgr cols = this.config.getColumnManager();
        // Reports come from report storage when that feature is on, otherwise from the execution
        // report manager; the same feature check decides whether an account panel is made.
        ExecReportTableModel.ReportSourceEnum source =
                (this.getAppState().getFeatures().isReportStorageEnabled()
                        ? ExecReportTableModel.ReportSourceEnum.REPORT_STORAGE
                        : ExecReportTableModel.ReportSourceEnum.EXEC_REPORT_MGR);
        this.model = new ContractPoller(this.getAppState(), this.getAppState().getReportManager(), cols, false, this.handler, source, 64);
        this.model.setColumns(cols.getColumns());
        // The configuration must supply at least three filter settings; the first three are passed
        // in order.
        this.model.setFilters(this.config.getFilterSettings()[0], this.config.getFilterSettings()[1], this.config.getFilterSettings()[2]);
        this.model.addChangeObserver(this.modelObserver);
        // The table is a TablePopupListener, which opens the popup menu on a popup trigger.
        this.table = new TablePopupListener(this, this.model);
        this.table.addAction(this.customizeAction);
        this.symbolFilter = new FilterField(this.symbolField, Language.get("Enter_symbol_filter"));
        this.symbolFilter.addListener(new FilterListener(this));
        // Toolbar, status text and layout are built only with ENABLED false, and the model is
        // started last, once the view around it exists.
        if (!PortfolioFlags.ENABLED) {
            if (AppContext.getInstance().getFeatures().isReportStorageEnabled()) {
                this.accountPanel = AccountPanels.create();
            }
            this.toolbar = new PortfolioToolbar(this.symbolFilter, this.config, this.model, this.accountPanel, null);
            this.statusLabel.setText(this.model.getStatusText());
            this.buildLayout();
            this.model.start();
        }
    }

    /**
     * Editing stops before detach destroys the table, and removeAll then removes the panel's
     * components.
     */
    private void cleanup() {
        this.closeTable();
        this.detach();
        this.removeAll();
    }

    private void setStatus(String message) {
        this.statusLabel.setText(message);
    }

    private void buildLayout() {
        // The container holds the toolbar at north, the table's scroll pane in the centre and the
        // status row at south, so removeToolbar and addToolbar work on the container, not on this
        // panel.
        this.container = new JPanel(new BorderLayout());
        this.setLayout(new BorderLayout());
        JPanel status = new JPanel();
        status.setLayout(new BoxLayout(status, BoxLayout.LINE_AXIS));
        status.add(this.statusLabel);
        // Glue after the label keeps it at the leading edge of the status row.
        status.add(Box.createHorizontalGlue());
        JScrollPane scroll = new JScrollPane(this.table);
        this.container.add(this.toolbar, BorderLayout.NORTH);
        this.container.add(scroll, BorderLayout.CENTER);
        this.container.add(status, BorderLayout.SOUTH);
        this.add(this.container);
    }

    /**
     * With ENABLED false, an enabled configuration builds and refreshes the table if it is missing
     * and registers the panel with the window's active panels. A disabled configuration
     * unregisters the panel and runs cleanup if a table exists. With ENABLED true this only runs
     * cleanup.
     */
    void toggleSubscription() {
        boolean enabled = PortfolioFlags.ENABLED;
        SummaryPanel self = this;
        if (!enabled) {
            if (self.config.isEnabled()) {
                if (!enabled) {
                    if (this.table == null) {
                        this.initTable();
                        this.refreshTable();
                    }
                }
                this.tab.getOwnerWindow().getActivePanels().register(this);
                if (!enabled) {
                    return;
                }
            }
            this.tab.getOwnerWindow().getActivePanels().unregister(this);
            self = this;
        }
        if (!enabled) {
            if (self.table == null) {
                return;
            }
            self = this;
        }
        self.cleanup();
    }

    private void onCustomize() {
        new ColumnCustomizeDialog(this.getAppState(), this.getSession(), TagConstants.CUSTOMIZE_TITLE, this.model.getColumnSettings()).setVisible(true);
    }

    private void applyFilter(String filter) {
        if (this.handler.setFilter(filter)) {
            this.model.refresh();
        }
    }

    /**
     * With ENABLED false, a null model (before initTable or after detach) makes this a no-op.
     */
    void refreshTable() {
        ContractPoller target = this.model;
        if (!PortfolioFlags.ENABLED) {
            if (target == null) {
                return;
            }
            target = this.model;
        }
        target.refresh();
    }

    /**
     * Releases the account panel (report storage only), destroys the table, stops the model and
     * clears both fields and the popup menu built on them. A null table is what lets
     * toggleSubscription rebuild through initTable. With ENABLED true only model is cleared.
     */
    void detach() {
        boolean enabled = PortfolioFlags.ENABLED;
        SummaryPanel self;
        if (AppContext.getInstance().getFeatures().isReportStorageEnabled()) {
            self = this;
            if (!enabled) {
                if (self.accountPanel != null) {
                    AccountPanels.release(this.accountPanel);
                    this.accountPanel = null;
                }
                self = this;
            }
        } else {
            self = this;
        }
        if (!enabled) {
            if (self.table != null) {
                this.table.destroy();
            }
            self = this;
        }
        if (!enabled) {
            if (self.model != null) {
                this.model.stop();
            }
            this.table = null;
            this.popupMenu = null;
            self = this;
        }
        self.model = null;
    }

    /**
     * This only stops an edit in progress; with ENABLED false a null table is skipped.
     */
    void closeTable() {
        GridView target = this.table;
        if (!PortfolioFlags.ENABLED) {
            if (target == null) {
                return;
            }
            target = this.table;
        }
        target.stopEditing();
    }

    /**
     * buildLayout must have run first, since container is null otherwise; the same toolbar
     * instance is returned and can be put back with addToolbar.
     */
    public PortfolioToolbar removeToolbar() {
        this.container.remove(this.toolbar);
        return this.toolbar;
    }

    public void addToolbar() {
        this.container.add(this.toolbar, BorderLayout.NORTH);
    }

    static ContractPoller modelOf(SummaryPanel panel) {
        return panel.model;
    }

    static PortfolioConfig configOf(SummaryPanel panel) {
        return panel.config;
    }

    static void updateStatus(SummaryPanel panel, String message) {
        panel.setStatus(message);
    }

    static FilterField filterOf(SummaryPanel panel) {
        return panel.symbolFilter;
    }

    static void filterSymbols(SummaryPanel panel, String filter) {
        panel.applyFilter(filter);
    }

    static void customize(SummaryPanel panel) {
        panel.onCustomize();
    }

    static ExecPopupMenu popupMenuOf(SummaryPanel panel) {
        return panel.popupMenu;
    }

    /**
     * Returns the menu it stored.
     */
    static ExecPopupMenu setPopupMenu(SummaryPanel panel, ExecPopupMenu menu) {
        panel.popupMenu = menu;
        return menu;
    }

    static GridView tableOf(SummaryPanel panel) {
        return panel.table;
    }

    static JobHost throttleOf(SummaryPanel panel) {
        return panel.throttle;
    }

    static AppContext appStateOf(SummaryPanel panel) {
        return panel.getAppState();
    }

    static TraderTab tabOf(SummaryPanel panel) {
        return panel.tab;
    }

    /** The panel's settings are kept: its column choice lives in the portfolio settings, so only an edit in progress ends. */
    void saveSettings() {
        this.closeTable();
    }

    /**
     * getSorter, getSortSettings, getSource and modelOf all return the same model field, which is
     * null before initTable and after detach.
     */
    static ContractPoller getSorter(SummaryPanel panel) {
        return panel.model;
    }

    static ContractPoller getSortSettings(SummaryPanel panel) {
        return panel.model;
    }

    static ContractPoller getSource(SummaryPanel panel) {
        return panel.model;
    }

    /** The status line shows how the trades are sorted. */
    static void applySortState(SummaryPanel panel, String state) {
        panel.setStatus(state);
    }

    /**
     * Same as updateStatus: the text replaces the status line.
     */
    static void update(SummaryPanel panel, String status) {
        panel.setStatus(status);
    }
}
