package portfolio;

import app.portfolio.ContractParameter;
import app.portfolio.Portfolio;

import jalrotor.SummaryFormat;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.popup.TablePopupMenu2;

import jtable.basic.ColumnConfig;
import jtable.basic.ColumnList;

public class PortfolioHost extends AccountInfo {
    /** Menu modes of the host's account tabs: the primary popup, or the secondary one. */
    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 3;

    // The portfolio page host the program made last: the one the account tabs ask for the mode.
    private static PortfolioHost s_default;

    private final Menus m_menus = new Menus();
    private int m_mode = MODE_PRIMARY;
    private PortfolioPanelHandler m_panelHandler = new NullPortfolioPanelHandler(this);
    private String m_selectedModel;
    private int m_state;
    private MenuController m_menuController;

    public PortfolioHost(Object layout, Object settings, boolean autoResize) {
        super(layout, settings, autoResize);
        synchronized (PortfolioHost.class) {
            s_default = this;
        }
    }

    public static synchronized PortfolioHost getDefault() {
        return s_default;
    }

    public int getMode() {
        return m_mode;
    }

    public void setMode(int mode) {
        m_mode = mode;
    }

    public Menus getMenus() {
        return m_menus;
    }

    /** The portfolio the page shows: the default summary's. */
    public Portfolio getPortfolio() {
        return SummaryFormat.DEFAULT.getDataSource();
    }

    public PortfolioPanelHandler getPanelHandler() {
        return m_panelHandler;
    }

    /** The model code the page shows; null for the account itself. */
    public String getSelectedModel() {
        return m_selectedModel;
    }

    /** Shows the rows of a model (null: the account's own) and redraws the page. */
    public void showModel(String model) {
        m_selectedModel = model;
        fireTableDataChanged();
    }

    /**
     * The page's columns as a configuration of a primary and a secondary section; columns set
     * otherwise become the primary section of a new configuration the page then shows.
     */
    public ColumnConfig getColumns() {
        ColumnList columns = super.getColumns();
        if (columns instanceof ColumnConfig) {
            return (ColumnConfig) columns;
        }
        ColumnConfig config = new ColumnConfig();
        if (columns != null) {
            config.getPrimary().addAll(columns);
            config.addAll(columns);
        }
        setColumns(config);
        return config;
    }

    /**
     * The configuration changed: the panel handler shows it again and the rows are redrawn.
     */
    public void onConfigChanged() {
        m_panelHandler.refresh();
        fireTableDataChanged();
    }

    public void setMenuController(MenuController controller) {
        m_menuController = controller;
    }

    /**
     * Reads the page's rows again: the page shows a row for each position its portfolios hold (the
     * session's portfolio aggregation), the panel handler refreshes and the rows are redrawn.
     */
    public void reload() {
        loadPositions();
        m_panelHandler.refresh();
        fireTableDataChanged();
    }

    /**
     * A position whose contract the page looks up and follows: a known contract with a quantity
     * that is not zero.
     */
    static boolean isEligible(ContractParameter position) {
        return position != null && position.getConid() > 0 && position.hasPosition() && !position.isClosed();
    }

    /** The session the page requests its contracts through. */
    static AppContext getServices(PortfolioHost host) {
        return host.context;
    }

    /** The session whose request ids the page's requests take. */
    static AppContext getContext(PortfolioHost host) {
        return host.context;
    }

    /** The page's selection state; a selection event at state 3 sorts the rows again. */
    static int stateOf(PortfolioHost host) {
        return host.m_state;
    }

    static void setState(PortfolioHost host, int state) {
        host.m_state = state;
    }

    /** The popup menus the host's account tabs offer; null where none is set. */
    public static class Menus {
        private TablePopupMenu2 m_primary;
        private TablePopupMenu2 m_secondary;

        public TablePopupMenu2 getPrimaryMenu() {
            return m_primary;
        }

        public TablePopupMenu2 getSecondaryMenu() {
            return m_secondary;
        }
    }

    /**
     * The page's rows follow the positions of its portfolios: a row whose contract is no longer an
     * eligible position goes, and each eligible position's contract is looked up for its row.
     */
    private void loadPositions() {
        final java.util.Set held = new java.util.HashSet();
        belvalio.PortfolioAggregation aggregation = context.getSettings().getPortfolioAggregation();
        aggregation.forEach(new belvalio.PortfolioAggregation.IPortfolioAction() {
            public void apply(app.portfolio.PortfolioModel model) {
                for (java.util.Iterator it = model.positionIterator(); it.hasNext();) {
                    ContractParameter position = (ContractParameter) it.next();
                    if (isEligible(position))
                        held.add(Integer.valueOf(position.getConid()));
                }
            }
        });
        for (int i = getRowCount() - 1; i >= 0; i--) {
            jclient.RowContext row = getRow(i);
            jclient.Contract2 contract = row == null ? null : row.getSnapshot();
            if (contract != null && !held.contains(Integer.valueOf(contract.getConid())))
                deleteRow(i);
        }
        aggregation.forEach(new SelectionCollectionHandler(this, null));
    }

    /** Whether the page shows a row of the contract. */
    private int rowOf(int conid) {
        for (int i = 0; i < getRowCount(); i++) {
            jclient.RowContext row = getRow(i);
            jclient.Contract2 contract = row == null ? null : row.getSnapshot();
            if (contract != null && contract.getConid() == conid)
                return i;
        }
        return -1;
    }

    /**
     * Looks up the contract of a position: the consumer (where one is given) is handed its id, and
     * the contract, once the session holds it, gets its row on the page (handleContract).
     */
    public void lookupContract(int conid, jfix.OrderType type, String symbol, jclient.ContractConsumer consumer, boolean select) {
        if (consumer != null)
            consumer.accept(conid, type, null);
        context.getContractService().lookup(conid, type).onComplete(new ExecutionListener(this, select));
    }

    /** A position's contract came: the page shows its row (added at the end when new), selected when asked. */
    static void handleContract(PortfolioHost host, jclient.Contract2 contract, boolean select) {
        if (contract == null || host.isDisposed())
            return;
        int row = host.rowOf(contract.getConid());
        if (row < 0 && stateOf(host) == 3) {
            // a selection is being handled: the row waits until it is done (SortColumnTask flushes it)
            host.pending.add(new jclient.TickerRow(host, contract));
            return;
        }
        if (row < 0)
            row = host.appendRow(new jclient.TickerRow(host, contract));
        if (select && host.getTable() != null)
            host.getTable().getSelectionModel().setSelectionInterval(row, row);
    }

    /**
     * A content is made for the page: its columns are set up by its panel handler, the session's
     * account is asked for (its values, summaries and positions then follow the account feed), and
     * the page's rows are read.
     */
    public void attachContent() {
        m_panelHandler.loadModels(PageListener.NONE);
        context.getAccountManager().requestAccount(context.getDefaultAccountSpec().getAcctOrGroup(), null, true, false);
        loadPositions();
    }

    /** Whether the page's panel handler is ready to show it. */
    public boolean isReady() {
        return m_panelHandler.isReady();
    }

    /** What sets the page's buttons as its selection changes: its panel handler. */
    public ButtonStateHandler getButtonHandler() {
        return m_panelHandler;
    }

    /**
     * Opens the portfolio page in the window: a new tab that shows the page's content (the market
     * values, the positions and the orders), or the tab already open, selected.
     */
    public static PortfolioHost showPage(trader.tab.TradingTab window) {
        for (trader.tab.TabItem item : window.getPages()) {
            if (item.getAccountInfo() instanceof PortfolioHost) {
                window.openItem(item);
                return (PortfolioHost) item.getAccountInfo();
            }
        }
        final PortfolioHost host = new PortfolioHost(jcolumn.TradingLayoutType.PORTFOLIO_LAYOUT.getLayout(), null, false);
        host.setPageName(trader.common.tag.TagConstants.PORTFOLIO.getText());
        host.setTitle(trader.common.tag.TagConstants.PORTFOLIO.getText());
        jclient.AppContext.getInstance().getPageList().add(host);
        host.activate();
        final PortfolioContent content = new PortfolioContent(host, host.getOrCreateTable(), new belvalio.MainContent());
        final jclient.ContentPanel panel = content.createPanel();
        content.setTradingTab(window);
        trader.tab.TabItem item = new trader.tab.ResizablePopup(panel) {
            public jclient.AccountInfo getAccountInfo() {
                return host;
            }

            public jclient.AccountInfo getActivePage() {
                return host;
            }

            public String getTitle() {
                return trader.common.tag.TagConstants.PORTFOLIO.getText();
            }

            public void onClose(trader.tab.TradingTab tradingFrame) {
                panel.onClose();
                jclient.AppContext.getInstance().getPageList().remove(host);
                host.dispose();
            }
        };
        window.addPage(item, trader.tab.TabIndexStrategy.DEFAULT);
        window.openItem(item);
        return host;
    }

    /** The page's rows are positions: its menus and hotkeys act as on the account's portfolio. */
    public pelbetec.selection.Context getHotkeyContext() {
        return pelbetec.selection.Context.ACCOUNT_PORTFOLIO;
    }

    /** The context the page's selection (its row menu among them) acts in: the portfolio's. */
    public pelbetec.selection.Context getSelectionContext() {
        return getHotkeyContext();
    }

    /** The page's rows are its positions: the session's orders show in its order table (its child page), not here. */
    public void addOrder(jclient.Order order) {
    }

    /** The rows that came while a selection was handled, added once it is done. */
    private final java.util.List pending = new java.util.ArrayList();

    static java.util.List pendingOf(PortfolioHost host) {
        return host.pending;
    }

    static void flushPending(PortfolioHost host) {
        java.util.List rows = new java.util.ArrayList(host.pending);
        host.pending.clear();
        for (int i = 0; i < rows.size(); i++)
            host.appendRow(rows.get(i));
    }

    private jcolumn.sort.Sorter sorter() {
        jclient.CustomTable table = getTable();
        return table == null ? null : table.getSorter();
    }

    /** The id of the column the page's rows are sorted by; -1 while they are not sorted. */
    public int getSortColumnIndex() {
        jcolumn.sort.Sorter sorter = sorter();
        Object sortable = sorter == null ? null : sorter.getSortable();
        return sortable instanceof jcolumn.Column ? ((jcolumn.Column) sortable).getId() : -1;
    }

    public boolean isSortAscending() {
        jcolumn.sort.Sorter sorter = sorter();
        return sorter == null || sorter.isAscending();
    }

    /** The column layout of the page's rows. */
    public jcolumn.Layout getColumnLayout() {
        return getLayout();
    }

    /** What the page's rows are sorted in: its table. */
    public jtable.basic.RowContext getRowContext() {
        return getTable();
    }

    private jtable.row.AccountTreeTableNode root;

    /** The tree of the page's account rows: its nodes (Models, Core) and their children. */
    public synchronized jtable.row.AccountTreeTableNode getRoot() {
        if (root == null)
            root = new jtable.row.AccountTreeTableNode(this);
        return root;
    }

    /** The page's account rows go: its tree starts again empty. */
    public synchronized void reset() {
        clearRows();
        root = null;
    }

    private boolean expandAll;

    /** Whether each account row of the page shows its rows opened. */
    public boolean isExpandAll() {
        return expandAll;
    }

    public void setExpandAll(boolean expandAll) {
        this.expandAll = expandAll;
    }

    /** The rows of the Core node (the independent positions) are drawn again. */
    public void updateCoreRows() {
        java.util.List rows = getRoot().getChildren("Core");
        for (int i = 0; i < rows.size(); i++)
            ((jclient.RowContext) rows.get(i)).update();
    }
}
