package jclient;

import belvalio.OrderSettings;
import belvalio.ShowOrderType;
import jalrotor.AccountBasis;
import java.util.Comparator;
import java.util.List;
import javax.swing.event.TableModelListener;
import jclient.page.PageSettings;
import jcolumn.sort.SortModel;
import jfix.PendingType;
import pelbetec.selection.Context;

import jcolumn.Layout;
import jtable.row.BaseRowTable;

/**
 * A page of the workstation: a table of rows laid out by its column layout, shown in a tab of a
 * trading window. A page made inside another page (a portfolio's table, say) knows that page.
 */
public class AccountInfo extends jtable.layout.LayoutTableModel {
    private final AccountInfo parent;
    private AccountInfo childPage;

    public AccountInfo(Object layout, Object settings, boolean autoResize) {
        this(null, layout instanceof Layout ? (Layout) layout : null, settings, autoResize);
    }
    public AccountInfo(jclient.AccountInfo parent, Layout layout, Object layoutOptions, boolean autoResize) {
        super(layout, layoutOptions, false);
        this.parent = parent;
        this.context = AppContext.getInstance();
    }

    /** The page this page was made in; null for a page of its own. */
    public AccountInfo getPage() {
        return parent;
    }

    public void setChildPage(AccountInfo childPage) {
        this.childPage = childPage;
    }

    /**
     * Orders in the sequence of their ids, oldest first.
     */
    public static final Comparator<Order> ORDER_COMPARATOR = new Comparator<Order>() {
        public int compare(Order a, Order b) {
            return Integer.compare(a.getApiOrderId(), b.getApiOrderId());
        }
    };
    protected CustomTable table;
    private String account;
    private jalrotor.AccountOrGroup acctOrGroupSetting;
    /** The session the page belongs to (subclasses read it). */
    protected AppContext context;
    private String clearingCode;
    private boolean displayName;
    private String firm;
    private String id;
    private String name;
    private belvalio.NamedDefaultKey namedDefault;
    private String orderRef;
    private OrderSettings orderSettings;
    private int origin;
    private String pageTitle;
    private boolean completedOrdersVisible;
    private boolean disposed;
    private boolean enabled;
    private boolean locked;
    private boolean multi;
    private boolean observing;
    private boolean populated;
    private boolean restricted;
    private boolean selected;
    private boolean tickerPage;
    private int defaultSortColumn;
    private String description;
    /** Whether the page's cells take edits at all (a quote matrix page turns it off). */
    private boolean editingEnabled = true;
    private ShowOrderType orderFilter;
    private int pageIdRef;
    private String tag;

    public boolean allowsSorting() { return false; }

    public int getPinnedColumnCount() { return 0; }

    public boolean allowsColumnDrag() { return false; }

    public boolean usesStripes() { return false; }

    public boolean isCompactMode() { return false; }

    public int getVisibleRowLimit() { return 0; }

    /** Pages trade by default; pages that do not (or trade otherwise) say so. */
    public Context getHotkeyContext() {
        return Context.TRADING_PAGE;
    }

    public boolean isOrderPage() { return false; }

    public void onOrderUpdate(Order order) {}

    public PendingType getPendingType() { return null; }

    public ShowOrderType getShowOrderType() { return orderFilter; }

    public boolean isPendingPage() { return false; }

    public boolean isSortable() { return false; }

    public String getPendingName() { return null; }

    public boolean showsTotals() { return false; }

    public boolean showsSummary() { return false; }

    public boolean isGrouped() { return false; }

    public boolean allowsReorder() { return false; }

    public boolean isFixedLayout() { return false; }

    /** The table that shows this page's rows from now on; it takes drops and drags through the transfer handler it makes. */
    public void attachTable(CustomTable table) {
        this.table = table;
        javax.swing.TransferHandler handler = table == null ? null : table.createTransferHandler();
        if (handler instanceof trader.common.data.RowTransferHandler)
            ((trader.common.data.RowTransferHandler) handler).attach(table);
    }

    public void onOrderChanged(Order order) {}

    public boolean matchesPageName(String pageName) {
        return pageName != null && pageName.equals(name);
    }

    public boolean usesFixedRows() { return false; }

    public int getVisibleRowCount() { return 0; }

    protected void onInit() {}

    /** The order changed: the rows that show it are drawn again. */
    public void updateOrder(Order order) {
        for (int i = 0; order != null && i < getRowCount(); i++) {
            RowContext row = getRow(i);
            if (row != null && row.getOrder() == order)
                fireTableRowsUpdated(i, i);
        }
    }

    public boolean isRelevant(Order order) { return false; }

    public boolean supportsRowType(Class type) { return false; }

    public void sortRows(boolean flag) {}

    public boolean isEmbedded() { return false; }

    public boolean canAddRows() { return false; }

    /** A page lets its rows be deleted unless it is read-only; pages whose rows come from the server (portfolio) say no. */
    public boolean canDeleteRows() { return !isReadOnly(); }

    public boolean canMoveRows() { return false; }

    public boolean canEditRows() { return false; }

    public boolean isPortfolioMode() { return false; }

    public boolean isTradeEntryLinked() { return false; }

    public boolean isAggregated() { return false; }

    public AccountBasis getAccountBasis() { return null; }

    public int getClickType() { return 0; }

    public boolean isMergeable(Order order) { return false; }

    public boolean matches(Order order) { return false; }

    protected boolean isTradingEnabled() { return false; }

    /** Whether an order shown in the page's rows passes the filter. */
    public boolean hasMatchingOrder(OrderFilter filter) {
        for (int i = 0; i < getRowCount(); i++) {
            RowContext row = getRow(i);
            Order order = row == null ? null : row.getOrder();
            if (order != null && filter.accept(order))
                return true;
        }
        return false;
    }

    /** Whether a row of the page shows the contract (containsContract). */
    public boolean contains(Contract2 contract) { return containsContract(contract); }

    public boolean isReadOnly() { return false; }

    public PageSettings getPageSettings() { return null; }

    public void setSelectedRows(List lst) {}

    public Context getSelectionContext() { return null; }

    /** Shows the order on the page: a row for it at the end, unless a row shows it already. */
    public void addOrder(Order o) {
        if (o == null)
            return;
        for (int i = 0; i < getRowCount(); i++) {
            RowContext row = getRow(i);
            if (row != null && row.getOrder() == o)
                return;
        }
        if (o.getOrderId() != null && indexOfOrder(o.getOrderId()) != -1)
            return;
        addRow(new OrderRow(this, o, o.getContract()));
    }

    /** The page is closed for good: its table lets go of the session's listeners. */
    public void dispose() {
        disposed = true;
        if (table != null)
            table.destroy();
    }

    public void setTitle(String title) {
        this.pageTitle = title;
    }

    public boolean isPageTab() { return false; }

    public boolean isClosable() { return false; }

    public String getTip() { return null; }

    public void onOrderAdded(Order order) {}

    /** The order left the session: the row that shows it leaves the page. */
    public void onOrderRemoved(Order order) { deleteRow(indexOfOrder(order.getOrderId())); }

    /** A row the page drops (Delete rows, Cut) releases what it holds (its market data), as a replaced row does. */
    protected void rowRemoved(int index, Object row) {
        if (row instanceof RowContext)
            ((RowContext) row).onRemoved();
    }

    public boolean isMultiSelect() { return false; }

    public boolean isSearchable() { return false; }

    public boolean isPrintable() { return false; }

    public CustomTable getOrCreateTable() {
        return table != null ? table : createTable();
    }

    public void onActivate() {}

    public void onDeactivate() {}

    public boolean isRenreTecLayout(String layoutName) { return false; }

    public boolean isTabGroup() { return false; }

    /** The page's table; null until one is created or attached. */
    public CustomTable getTable() {
        return table;
    }

    /** What takes the focus when the page's window opens: the page's table, null while it has none. */
    public java.awt.Component getFocusComponent() {
        return table;
    }

    /** Whether a row of the page shows the contract: the same one, or one with its contract id. */
    public boolean containsContract(Contract2 contract) {
        if (contract == null)
            return false;
        for (int i = 0; i < getRowCount(); i++) {
            RowContext row = getRow(i);
            Contract2 shown = row == null ? null : row.getSnapshot();
            if (shown == contract || (shown != null && contract.getConid() != 0 && shown.getConid() == contract.getConid()))
                return true;
        }
        return false;
    }

    public boolean isUserCreatable() { return false; }

    public void onClose() {}

    public boolean isSelectionAllowed() { return false; }

    public CustomTable createTable() {
        CustomTable created = new CustomTable(this);
        created.configurePopupAdapter();
        attachTable(created);
        return created;
    }

    /**
     * Inserts a row at the position, or at the end for a position outside the rows: a blank row
     * (the placeholder a symbol is typed into) without a title, else a titled row (the page's
     * section row); the number of rows inserted.
     */
    public int insertRows(int position, String title, boolean handleHotkeys) {
        int at = position < 0 || position > getRowCount() ? getRowCount() : position;
        if (title == null || title.length() == 0) {
            RowContext blank = new trader.common.data.table.PlaceholderRow();
            blank.setTableRow(this);
            insertRow(blank, at);
            return 1;
        }
        veldaren.table.SectionRow row = createSectionRow(title);
        if (row == null)
            return 0;
        at = insertRow(row, at);
        configureRow(at, row, true);
        return 1;
    }

    public int getRowHeight() { return 0; }

    /** The page's titled row, in the section row colour. */
    protected veldaren.table.SectionRow createSectionRow(String title) {
        return new veldaren.table.SectionRow(this, veldaren.table.SectionRow.nextObserverId(), title, jutils.Colors.SECTION_ROW);
    }

    /** Hook for pages that style their section rows; the row's index. */
    protected int configureRow(int row, veldaren.table.SectionRow rowUI, boolean rowInserted) { return row; }

    /** The sort model of the page: the sorter its table made (createPageSorter), none without a table. */
    public SortModel getSortModel() {
        Object sorter = table == null ? null : table.sorter();
        return sorter instanceof SortModel ? (SortModel) sorter : null;
    }

    /** The account the page shows, by name. */
    public String getAccountName() {
        return account;
    }

    public jalrotor.AccountOrGroup getAcctOrGroupSetting() {
        return acctOrGroupSetting;
    }

    public AppContext getAppContext() {
        return context;
    }

    public String getClearingCode() {
        return clearingCode;
    }

    public boolean getDisplayName() {
        return displayName;
    }

    public String getFirm() {
        return firm;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public belvalio.NamedDefaultKey getNamedDefault() {
        return namedDefault;
    }

    public String getOrderRef() {
        return orderRef;
    }

    public OrderSettings getOrderSettings() {
        return orderSettings;
    }

    public int getOrigin() {
        return origin;
    }

    /** The page's id (0 while it has none); its saved custom layout is stored under it. */
    public int getPageId() {
        return pageIdRef;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public boolean isCompletedOrdersVisible() {
        return completedOrdersVisible;
    }

    public boolean isDisposed() {
        return disposed;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isMulti() {
        return multi;
    }

    public boolean isObserving() {
        return observing;
    }

    public boolean isPopulated() {
        return populated;
    }

    /** A fill of the page from the session's orders starts: populated tells whether rows were there before it. */
    public void beginUpdate() {
        populated = getRowCount() > 0;
    }

    public boolean isRestricted() {
        return restricted;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isTickerPage() {
        return tickerPage;
    }

    public void setDefaultSortColumn(int defaultSortColumn) {
        this.defaultSortColumn = defaultSortColumn;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEditingEnabled(boolean editingEnabled) {
        this.editingEnabled = editingEnabled;
    }

    /** A cell takes an edit where its column allows it, unless the page has editing turned off. */
    public boolean isCellEditable(int row, int column) {
        return editingEnabled && super.isCellEditable(row, column);
    }

    public void setOrderFilter(ShowOrderType orderFilter) {
        this.orderFilter = orderFilter;
    }

    public void setPageId(int pageIdRef) {
        this.pageIdRef = pageIdRef;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getPageName() {
        return name;
    }

    public void setPageName(String name) {
        this.name = name;
    }

    private boolean shared;

    /** True for a page several windows show; its table then keeps its settings listener when one window lets it go. */
    public boolean isShared() {
        return shared;
    }

    /** The page's position among the session's pages (the order they were opened); 0 when it is not listed. */
    public int getIndex() {
        AppContext context = AppContext.getInstance();
        int index = context == null ? -1 : context.getPageList().indexOf(this);
        return index < 0 ? 0 : index;
    }

    /**
     * The lookup request of one of the page's rows: keyed by the page's place among the session's pages
     * (its tab id; -1 for a page not among them) and the row's index.
     */
    public RequestFactory requestForRow(int row) {
        AppContext session = AppContext.getInstance();
        return new RequestFactory(session == null ? -1 : session.getPageList().indexOf(this), row);
    }

    /**
     * Writes the page's tickers to the file, one row a line: symbol, security type, exchange and
     * currency, comma separated; rows without a contract are left out. False when the file cannot
     * be written.
     */
    public boolean exportTickers(String fileName) {
        java.io.PrintWriter out = null;
        try {
            out = new java.io.PrintWriter(new java.io.FileWriter(fileName));
            for (int i = 0; i < getRowCount(); i++) {
                RowContext row = getRow(i);
                Contract2 c = row == null ? null : row.getSnapshot();
                if (Contract2.isEmpty(c) || c.getSymbol() == null)
                    continue;
                out.println(tickerLine(c));
            }
            return !out.checkError();
        } catch (java.io.IOException e) {
            return false;
        } finally {
            if (out != null)
                out.close();
        }
    }

    private final PageSettings settings = new PageSettings();

    /** The page's own settings. */
    public PageSettings getSettings() {
        return settings;
    }

    /**
     * Shows the page's ticker row of the contract (its id and, when given, its type): the row is
     * selected and scrolled into view, and with activate the page's table takes the focus. A contract
     * that no row shows gets a ticker row at the end of the page (Create_Ticker), once the session holds it.
     */
    public void showTicker(int conid, jfix.OrderType kind, final boolean activate) {
        for (int i = 0; i < getRowCount(); i++) {
            RowContext row = getRow(i);
            Contract2 c = row == null ? null : row.getSnapshot();
            if (Contract2.isEmpty(c) || c.getConid() != conid || (kind != null && c.getSecType() != null && c.getSecType() != kind))
                continue;
            selectTickerRow(i, activate);
            return;
        }
        AppContext.getInstance().getContractService().lookup(conid, kind).onComplete(new trader.common.data.ContractCallback() {
            public void onContract(final Contract2 contract) {
                jutils.StringUtils.runLater(new Runnable() {
                    public void run() {
                        selectTickerRow(appendRow(new TickerRow(AccountInfo.this, contract)), activate);
                    }
                });
            }
        });
    }

    /** A popup trigger on the page's header or cells opens the page table's ticker menu there. */
    public void handlePopupMouse(jtable.basic.BasicTable source, java.awt.event.MouseEvent e, int columnIndex) {
        if (!e.isPopupTrigger() || table == null)
            return;
        // the menu acts on the row pressed: it becomes the selection and the session's selected contract
        int row = e.getComponent() == table ? table.rowAtPoint(e.getPoint()) : -1;
        if (row >= 0 && !table.isRowSelected(row))
            table.selectRow(row, false, null);
        RowContext clicked = row < 0 ? null : getRow(table.convertRowIndexToModel(row));
        if (context != null)
            context.setSelectedContract(clicked == null ? null : clicked.getSelectionInfo());
        // an order row opens the order menu for its order; a ticker row the ticker menu
        Order order = clicked == null ? null : clicked.getOrder();
        if (order != null) {
            jclient.popup.OrderTablePopupMenu orderMenu = orderPopupMenu();
            orderMenu.refreshForSelection(table, order, e.getPoint(), clicked, null, null);
            orderMenu.getPopupMenu().show(e.getComponent(), e.getX(), e.getY());
            return;
        }
        jclient.popup.TickerPopupMenu2 menu = table.createTickerPopupMenu();
        if (menu != null) {
            menu.refreshMenus();
            menu.show(e.getComponent(), e.getX(), e.getY());
            table.showTickerPopup(clicked == null ? null : clicked.getSnapshot(), e.getPoint());
        }
    }

    private jclient.popup.OrderTablePopupMenu orderPopupMenu;

    /** The page's order menu, made on first use with hotkeys of the page's context, its items showing their keys. */
    private jclient.popup.OrderTablePopupMenu orderPopupMenu() {
        if (orderPopupMenu == null) {
            orderPopupMenu = new jclient.popup.OrderTablePopupMenu(new trader.common.hotkey.HotkeyProvider(context, getHotkeyContext()));
            orderPopupMenu.registerHotkeys();
        }
        return orderPopupMenu;
    }

    private PageType pageType = new PageType(false, false);
    private boolean showAccountOnlyOrders;
    private belvalio.CompletedOrderSettings completedSettings;

    /** The kind of the page: stocks only or not, and whether it keeps a completed orders panel. */
    public PageType getPageType() {
        return pageType;
    }

    /** Whether the page shows only the orders of its own account. */
    public boolean getShowAccountOnlyOrders() {
        return showAccountOnlyOrders;
    }

    /** The completed orders settings the page was made with; null for none. */
    public belvalio.CompletedOrderSettings getCompletedSettings() {
        return completedSettings;
    }

    private CompletedOrdersPanel completedOrdersPanel;

    /** The page's completed orders panel, made with its completed orders settings; null for a page without them. */
    public synchronized CompletedOrdersPanel getCompletedOrdersPanel() {
        if (completedOrdersPanel == null && completedSettings != null)
            completedOrdersPanel = new CompletedOrdersPanel(completedSettings);
        return completedOrdersPanel;
    }

    /**
     * A ticker page made from its saved settings: name, account, firm and origin, its column
     * layout, its kind, which orders it shows, for which account or group, its order reference
     * and named order default, its completed orders settings (null for none).
     */
    public static AccountInfo create(String name, String account, String firm, int origin, Layout layout, boolean stkOnly,
            ShowOrderType showOrders, jalrotor.AccountOrGroup acctOrGroup, String orderRef, belvalio.NamedDefaultKey namedDefault,
            belvalio.CompletedOrderSettings completedSettings, boolean showAccountOnlyOrders) {
        AccountInfo page = new AccountInfo(null, layout, null, false);
        page.name = name;
        page.account = account;
        page.firm = firm;
        page.origin = origin;
        page.pageType = new PageType(stkOnly, completedSettings != null);
        page.orderFilter = showOrders;
        page.orderSettings = new OrderSettings();
        page.orderSettings.setShowOrders(showOrders);
        page.acctOrGroupSetting = acctOrGroup;
        page.orderRef = orderRef;
        page.namedDefault = namedDefault;
        page.completedSettings = completedSettings;
        page.completedOrdersVisible = completedSettings != null;
        page.showAccountOnlyOrders = showAccountOnlyOrders;
        page.tickerPage = true;
        page.context = AppContext.getInstance();
        page.setUnderlyingModel(new trader.common.data.table.UnderlyingModel(page));
        return page;
    }

    public static class PageType {
        private final boolean stkOnly;
        private final boolean completedOrders;

        public PageType(boolean stkOnly, boolean completedOrders) {
            this.stkOnly = stkOnly;
            this.completedOrders = completedOrders;
        }

        public boolean getStkOnly() {
            return stkOnly;
        }

        public boolean supportsCompletedOrders() {
            return completedOrders;
        }
    }

    /** A saved text row comes back as a titled row at its index. */
    public void setRowText(int row, String text, boolean handleHotkeys) {
        insertRows(row, text, handleHotkeys);
    }

    /** A saved title row comes back as the page's section row at its index. */
    public void setRowTitle(int row, String title) {
        insertRows(row, title, false);
    }

    /** What the page is known by while active: its name, the session's profiles, the page, its hotkey context. */
    public PageContext getPageContext() {
        AppContext context = AppContext.getInstance();
        return new PageContext(getPageName(), context == null ? null : context.getProfiles(), this, getHotkeyContext());
    }

    /** The page's Swing component: its table, inside the scroll pane that holds it when there is one. */
    public java.awt.Component getPageComponent() {
        CustomTable view = getOrCreateTable();
        java.awt.Container scroll = javax.swing.SwingUtilities.getAncestorOfClass(javax.swing.JScrollPane.class, view);
        return scroll != null ? scroll : view;
    }

    private final ColumnLookup columnLookup = new ColumnLookup();

    /** Finds the column of a page's cell. */
    public ColumnLookup getColumnLookup() {
        return columnLookup;
    }

    public static class ColumnLookup {
        /** The column at the model column of the row (-1: the header's column). */
        public jtable.basic.IColumn findColumn(AccountInfo page, int column, int row) {
            return page.findColumn(column, row);
        }
    }

    /** Adds the row (a dropped one, say) at the end of the page; its index. */
    public int addRow(RowContext row) {
        return insertRow(row, getRowCount());
    }

    /** The page's view: its table. */
    public CustomTable getView() {
        return getOrCreateTable();
    }

    private final DisplayOptions displayOptions = new DisplayOptions();

    /** How the page is shown: with or without its column header and its footer. */
    public DisplayOptions getDisplayOptions() {
        return displayOptions;
    }

    public static class DisplayOptions {
        private boolean showHeader = true;
        private boolean showFooter = true;

        public boolean isShowHeader() {
            return showHeader;
        }

        public void setShowHeader(boolean showHeader) {
            this.showHeader = showHeader;
        }

        public void setShowFooter(boolean showFooter) {
            this.showFooter = showFooter;
        }
    }

    /** What a sort chosen on the page applies to: the page's rows. */
    public Object getSortScope() {
        return this;
    }

    /**
     * Writes the page's rows into the entries, one per row in row order (what restoreEntries reads
     * back): a title row as type 7 with its title, a row without a contract as ".", a ticker row
     * as a lookup key of its contract and exchange (what restoreEntries submits); an order row
     * none (the session's orders are not kept with the page).
     */
    public void copyEntries(ArTickerEntry entries) {
        for (int i = 0; i < getRowCount(); i++) {
            RowContext row = getRow(i);
            if (row != null && row.getOrder() != null)
                continue;
            Contract2 contract = row == null ? null : row.getSnapshot();
            if (row != null && row.getRowType() == RowContext.ROW_TYPE_7)
                entries.add(new TickerEntry(RowContext.ROW_TYPE_7, "", "", null, 0, row.getText()));
            else if (contract == null)
                entries.add(new TickerEntry(0, ".", "", null, 0, null));
            else
                entries.add(new TickerEntry(0, contract.getSymbol(), contract.getExchange(), new jalrorio.ConidExchangeComboKey(contract.getConid(),
                        contract.getExchange(), contract.getSymbol(), contract.getCurrency(), contract.getSecType() == null ? null : contract.getSecType().fixCode(),
                        contract.getExpiry(), contract.getStrike(), contract.getRight(), contract.getMultiplier(), contract.getLocalSymbol(), null), 0, null));
        }
    }

    /** Appends a blank row (the placeholder row a quote matrix column grows by); its index. */
    public int addRow() {
        return appendRow(new trader.common.data.table.PlaceholderRow());
    }

    /** Whether orders may be sent from this page (a child page asks its parent through this). */
    public boolean isTradingAllowed() {
        return isTradingEnabled();
    }

    /** The index of the layout's column with the header text; -1 when the layout has none. */
    public int columnIndex(String headerText) {
        Layout layout = getLayout();
        for (int i = 0; layout != null && i < layout.getColumnCount(); i++) {
            if (layout.getColumn(i) != null && headerText != null && headerText.equals(layout.getColumn(i).getHeaderText()))
                return i;
        }
        return -1;
    }

    /** Where the row stands in the page now; -1 when it is not on the page. */
    public int rowIndexOf(Object row) {
        return getRowList().indexOf(row);
    }

    /** The index of the row that shows the order with the id; -1 when no row does. */
    public int indexOfOrder(jfix.OrderId id) {
        for (int i = 0; i < getRowCount(); i++) {
            RowContext row = getRow(i);
            Order order = row == null ? null : row.getOrder();
            if (order != null && id != null && id.equals(order.getOrderId()))
                return i;
        }
        return -1;
    }

    /** The rows shown under a row; a plain page nests none. */
    public List getSubRows(RowContext row) {
        return null;
    }

    /** Takes the row out of the page: the row standing at the index goes, and the table is told. */
    public void removeRow(RowContext row, int index) {
        deleteRow(index);
    }
    private belvalio.Settings sessionSettings;

    /** The session settings the page follows; its order settings are theirs. */
    public void setSettings(belvalio.Settings settings) {
        this.sessionSettings = settings;
        this.orderSettings = settings == null ? null : settings.getOrderSettings();
    }

    public belvalio.Settings getSessionSettings() {
        return sessionSettings;
    }

    /** Detaches the row from this page: it stops its updates and no longer names the page as its table. */
    public void unlinkRow(RowContext row) {
        if (row == null || row.getTableRow() != this)
            return;
        row.onDeactivate();
        row.setTableRow(null);
    }

    /** Takes the row out of the page's row list without telling the table (the caller fires the deletion). */
    public void removeListRow(jtable.jtsrow.TableRow row) {
        removeRowObject(row);
    }
    private final TabOptions tabOptions = new TabOptions();

    /** How the page stands as a tab: shown among the window's tabs, or hidden. */
    public TabOptions getTabOptions() {
        return tabOptions;
    }

    public static class TabOptions {
        private boolean shown = true;

        public boolean isShown() {
            return shown;
        }

        public void setShown(boolean shown) {
            this.shown = shown;
        }
    }

    /** Whether the index is one of the page's rows. */
    public boolean isValidRow(int row) {
        return row >= 0 && row < getRowCount();
    }

    /** Whether the page is the pending page, where the trading hotkeys refuse orders. */
    public boolean onPendingPage() {
        return isPendingPage();
    }

    /** Orders are transmitted from any page but the pending one. */
    public boolean canTransmit() {
        return !isPendingPage();
    }

    /** Where orders added to the session go for the page: the page takes each one (addOrder). */
    static java.util.function.Consumer<Order> getOrderHandler(AccountInfo page) {
        return page::addOrder;
    }

    /** The row of the page at the index, as its table shows it. */
    @Override
    public RowContext rowAt(int row) {
        return getRow(row);
    }

    /** Selects the row (a model index) and scrolls it into view; with activate the page's table takes the focus. */
    private void selectTickerRow(int i, boolean activate) {
        if (table != null) {
            int viewRow = table.convertRowIndexToView(i);
            table.getSelectionModel().setSelectionInterval(viewRow, viewRow);
            table.scrollRectToVisible(table.getCellRect(viewRow, 0, true));
            if (activate)
                table.requestFocusInWindow();
        }
    }

    /** What acts on the page's rows for the user: the window that shows its table (the main window without one). */
    public ClientMenuOwner getListener() {
        return getTable() != null ? getTable().getListener() : AppContext.getMainFrame();
    }

    /** The page reads its rows again: each row's market data tells its views, and the table redraws. */
    public void reload() {
        for (int i = 0; i < getRowCount(); i++) {
            RowContext row = getRow(i);
            Contract2 contract = row == null ? null : row.getSnapshot();
            if (contract != null && contract.getMarketData() != null)
                contract.getMarketData().refresh();
        }
        fireTableDataChanged();
    }

    /** The page's table, as the selection of the page's tab follows it. */
    public CustomTable getJTable() {
        return getOrCreateTable();
    }

    /** A ticker as Export_tickers and Copy write it: symbol, type, exchange, currency. */
    public static String tickerLine(Contract2 c) {
        return c.getSymbol() + "," + (c.getSecType() == null ? "" : c.getSecType().getCode()) + ","
                + (c.getExchange() == null ? "" : c.getExchange()) + "," + (c.getCurrency() == null ? "" : c.getCurrency());
    }
}
