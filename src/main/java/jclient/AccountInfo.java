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

/**
 * A page of the workstation: a table of rows laid out by its column layout, shown in a tab of a
 * trading window. A page made inside another page (a portfolio's table, say) knows that page.
 */
public class AccountInfo {
    private final AccountInfo parent;
    private final Layout layout;
    private final Object layoutOptions;
    private final boolean autoResize;
    private AccountInfo childPage;

    public AccountInfo(Object layout, Object settings, boolean autoResize) {
        this(null, layout instanceof Layout ? (Layout) layout : null, settings, autoResize);
    }
    public AccountInfo(jclient.AccountInfo parent, Layout layout, Object layoutOptions, boolean autoResize) {
        this.parent = parent;
        this.layout = layout;
        this.layoutOptions = layoutOptions;
        this.autoResize = autoResize;
    }

    /** The page this page was made in; null for a page of its own. */
    public AccountInfo getPage() {
        return parent;
    }

    /** The page made inside this one that shows now; null when none does. */
    public AccountInfo getChildPage() {
        return childPage;
    }

    public void setChildPage(AccountInfo childPage) {
        this.childPage = childPage;
    }

    /** The column layout of the page's table. */
    public Layout getLayout() {
        return layout;
    }

    public Object getLayoutOptions() {
        return layoutOptions;
    }

    /** True when the table's columns follow the width of the page. */
    public boolean isAutoResize() {
        return autoResize;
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
    private ShowOrderType acctOrGroupSetting;
    private AppContext appContext;
    private String clearingCode;
    private boolean displayName;
    private String firm;
    private String id;
    private String name;
    private String namedDefault;
    private int orderRef;
    private OrderSettings orderSettings;
    private int origin;
    private boolean pageId;
    private String pageTitle;
    private int rowCount;
    private Object[] rows;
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
    private boolean active;
    private int defaultSortColumn;
    private String description;
    private boolean editingEnabled;
    private ShowOrderType orderFilter;
    private int pageIdRef;
    private String tag;

    public boolean allowsSorting() { return false; }

    public int getPinnedColumnCount() { return 0; }

    public boolean allowsColumnDrag() { return false; }

    public boolean usesStripes() { return false; }

    public boolean isCompactMode() { return false; }

    public int getVisibleRowLimit() { return 0; }

    public boolean isCellEditable(int row, int column) { return false; }

    /** Pages trade by default; pages that do not (or trade otherwise) say so. */
    public Context getHotkeyContext() {
        return Context.TRADING_PAGE;
    }

    public boolean isOrderPage() { return false; }

    public void onOrderUpdate(Order order) {}

    public PendingType getPendingType() { return null; }

    public ShowOrderType getShowOrderType() { return null; }

    public boolean isPendingPage() { return false; }

    public boolean isSortable() { return false; }

    public String getPendingName() { return null; }

    public boolean showsTotals() { return false; }

    public boolean showsSummary() { return false; }

    public boolean isGrouped() { return false; }

    public boolean allowsReorder() { return false; }

    public boolean isFixedLayout() { return false; }

    /** The table that shows this page's rows from now on. */
    public void attachTable(CustomTable table) {
        this.table = table;
    }

    public void onOrderChanged(Order order) {}

    public boolean matchesPageName(String pageName) {
        return pageName != null && pageName.equals(name);
    }

    public boolean usesFixedRows() { return false; }

    public int getVisibleRowCount() { return 0; }

    public int insertRow(Object object, int position) { return 0; }

    protected void onInit() {}

    public void updateOrder(Order order) {}

    public boolean isRelevant(Order order) { return false; }

    public boolean supportsRowType(Class type) { return false; }

    public void sortRows(boolean flag) {}

    public boolean isEmbedded() { return false; }

    public boolean canAddRows() { return false; }

    public boolean canDeleteRows() { return false; }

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

    public boolean contains(Contract2 contract) { return false; }

    public boolean isReadOnly() { return false; }

    public PageSettings getPageSettings() { return null; }

    public void setSelectedRows(List lst) {}

    public Context getSelectionContext() { return null; }

    public void addOrder(Order o) {}

    public void dispose() {
        disposed = true;
    }

    public void setTitle(String title) {
        this.pageTitle = title;
    }

    public boolean isPageTab() { return false; }

    public boolean isClosable() { return false; }

    public String getTip() { return null; }

    public void onOrderAdded(Order order) {}

    public void onOrderRemoved(Order order) {}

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

    public boolean containsContract(Contract2 contract) { return false; }

    public boolean isUserCreatable() { return false; }

    public void onClose() {}

    public boolean isSelectionAllowed() { return false; }

    public CustomTable createTable() {
        CustomTable created = new CustomTable(this);
        attachTable(created);
        return created;
    }

    public int insertRows(int position, String title, boolean handleHotkeys) { return 0; }

    public int getRowHeight() { return 0; }

    protected veldaren.table.SectionRow createSectionRow(String title) { return null; }

    protected int configureRow(int row, veldaren.table.SectionRow rowUI, boolean rowInserted) { return 0; }

    public SortModel getSortModel() { return null; }

    /** The account the page shows, by name. */
    public String getAccountName() {
        return account;
    }

    public ShowOrderType getAcctOrGroupSetting() {
        return acctOrGroupSetting;
    }

    public AppContext getAppContext() {
        return appContext;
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

    public String getNamedDefault() {
        return namedDefault;
    }

    public int getOrderRef() {
        return orderRef;
    }

    public OrderSettings getOrderSettings() {
        return orderSettings;
    }

    public int getOrigin() {
        return origin;
    }

    public boolean getPageId() {
        return pageId;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public int getRowCount() {
        return rowCount;
    }

    public Object[] getRows() {
        return rows;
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

    public boolean isRestricted() {
        return restricted;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isTickerPage() {
        return tickerPage;
    }

    public void setActive(boolean active) {
        this.active = active;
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

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    /** The page's position among the session's pages (the order they were opened); 0 when it is not listed. */
    public int getIndex() {
        AppContext context = AppContext.getInstance();
        int index = context == null ? -1 : context.getPageList().indexOf(this);
        return index < 0 ? 0 : index;
    }

    /** The lookup request of one of the page's rows: keyed by the page's id and the row's index. */
    public RequestFactory requestForRow(int row) {
        return new RequestFactory(pageIdRef, row);
    }
}
