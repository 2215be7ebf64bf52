/*
 * An embedded order table that belongs to a parent AccountInfo (getPage()). Most queries are
 * forwarded to the parent. The page takes order rows only while sortEnabled is true: load turns it
 * on and then fills rows, and dispose turns it off. Turning it on makes this the parent's child
 * page, and turning it off clears the rows, detaches the page and saves the parent's layout. A
 * MenuContext decides which orders get rows or updates. The static accessors near the end let
 * other classes in the package reach private state.
 */
package portfolio;

import java.awt.Container;
import java.awt.Rectangle;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import jalrotor.AccountBasis;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.Contract2;
import jclient.CustomTable;
import jclient.Order;
import jclient.OrderRow;
import jclient.RowContext;
import jclient.page.PageSettings;

import jcolumn.Column;
import jcolumn.Layout;

import pelbetec.selection.Context;

import belvalio.ShowOrderType;

import jtable.layout.LayoutType;

import trader.common.tag.TagConstants;

public class PortfolioTablePage extends AccountInfo {
    /** Decides which orders this page accepts. */
    private final MenuContext listener;
    /** Whether this page accepts order rows and sorts them. */
    private boolean sortEnabled = false;
    
    /** 
     * Constructs a <code>PortfolioTablePage</code> instance based on the
     * given <code>AccountInfo</code> instance. 
     * 
     * @param layout the column layout.
     * @param parent the parent {@link AccountInfo}.
     * @param listener the {@link MenuContext} instance that decides which
     *   orders are accepted; a {@link HoverHandler} is used when null.
     */
    public PortfolioTablePage(final Layout layout, final AccountInfo parent,
                              final MenuContext listener) {
        
        super(parent, layout, LayoutType.DEFAULT, false);
        setTitle(TagConstants.PORTFOLIO.getText());
        // When the flag is false, a null listener is replaced by a HoverHandler bound to this
        // page, so later calls to listener.accept have a target.
        MenuContext handler = listener;
        if (!MenuController.flag) {
            handler = handler != null ? listener : new HoverHandler(this, null);
        }
        this.listener = handler;
    }
    
    @Override
    public int insertRow(final Object object, final int position) {
        
        /* 检查是否支持该对象 */
        boolean accepted = (supportsRowType(((RowContext) object).getClass())) ? true : false;
        // When the flag is false, a row is kept only if both tests pass: its class must be exactly
        // OrderRow while sorting is enabled, and the listener must accept its order. An object
        // that is not a RowContext fails the cast and throws ClassCastException.
        if (!MenuController.flag) {
            if (accepted) {
                OrderRow row = (OrderRow) object;
                accepted = (listener.accept(this, row.getOrder())) ? true : false;
            } else {
                accepted = false;
            }
        } else {
            return accepted ? 1 : 0;
        }
        
        // A rejected row returns -1 and is never added. An accepted row is inserted by the base
        // class, and its index is passed on.
        if (accepted) {
            int inserted = super.insertRow(object, position);
            
            Container container = SwingUtilities.
                    getAncestorOfClass(JFrame.class, getTable());
            JFrame mainFrame = context.getMainFrame();
            // A TitlePane for the new row is scheduled only when sorting is on, the main frame is
            // active and this table sits inside that frame.
            if (sortEnabled) {
                if (mainFrame.isActive()) {
                    if (container == mainFrame) {
                        context.runLater(new TitlePane(this, inserted));
                    }
                }
            }
            return inserted;
        } else
            return -1;
    }
    
    @Override
    protected void onInit() {}
    
    /**
     * When the flag is false, orders the listener rejects are dropped before the base update, so
     * they never change a row.
     */
    @Override
    public void updateOrder(final Order order) {
        if (!MenuController.flag) {
            if (!listener.accept(this, order)) {
                return;
            }
        }
        super.updateOrder(order);
    }
    
    @Override
    public boolean isRelevant(final Order order) {
        boolean readOnly = getPage().isReadOnly();
        if (MenuController.flag) {
            return readOnly;
        }
        // A read-only parent makes every order irrelevant. Otherwise an order counts only if the
        // parent contains its contract.
        if (readOnly) {
            return false;
        }
        return contains(order.getContract());
    }
    
    @Override
    public boolean supportsRowType(final Class type) {
        // The exact class is compared, so subclasses of OrderRow are refused. While sorting is
        // disabled, every row type is refused.
        return sortEnabled && type == OrderRow.class;
    }
    
    @Override
    public void sortRows(final boolean flag) {
        // While sorting is disabled, sort requests are ignored.
        if (!MenuController.flag) {
            if (!sortEnabled) {
                return;
            }
        }
        super.sortRows(flag);
    }
    
    @Override
    public boolean isEmbedded() {
        return true;
    }
    
    /**
     * Users cannot add, delete, move or edit rows here, because rows come only from insertRow and
     * addOrder.
     */
    @Override
    public boolean canAddRows() {
        return false;
    }
    
    @Override
    public boolean canDeleteRows() {
        return false;
    }

    @Override
    public boolean canMoveRows() {
        return false;
    }
    
    @Override
    public boolean canEditRows() {
        return false;
    }
    
    /**
     * These methods forward to the parent page and assume it exists. Only getAccountBasis checks
     * for a missing parent.
     */
    @Override
    public boolean isPortfolioMode() {
        return getPage().isPortfolioMode();
    }
    
    @Override
    public ShowOrderType getShowOrderType() {
        return getPage().getShowOrderType();
    }
    
    @Override
    public boolean showsSummary() {
        return getPage().showsSummary();
    }
    
    @Override
    public boolean isTradeEntryLinked() {
        return getPage().isTradeEntryLinked();
    }
    
    @Override
    public boolean isAggregated() {
        return getPage().isAggregated();
    }
    
    /**
     * Retrieves the account basis of the parent page.
     * 
     * @return {@link AccountBasis#DEFAULT} if there is no parent page.
     */
    @Override
    public AccountBasis getAccountBasis() {
        AccountInfo page = getPage();
        if (!MenuController.flag) {
            if (page == null)
                return AccountBasis.DEFAULT;
            else
                page = getPage();
        }
        return page.getAccountBasis();
    }

    @Override
    public int getClickType() {
        return getPage().getClickType();
    }
    
    @Override
    public boolean isMergeable(final Order order) {
        return getPage().isMergeable(order);
    }

    @Override
    public boolean matches(final Order order) {
        return getPage().matches(order);
    }
    
    /**
     * Trading here follows the parent's isTradingAllowed.
     */
    @Override
    protected boolean isTradingEnabled() {
        return getPage().isTradingAllowed();
    }

    @Override
    public boolean contains(final Contract2 contract) {
        return getPage().contains(contract);
    }

    @Override
    public boolean isReadOnly() {
        return getPage().isReadOnly();
    }
    
    @Override
    public PageSettings getPageSettings() {
        return getPage().getPageSettings();
    }
    
    @Override
    public void setSelectedRows(final List lst) {
        getPage().setSelectedRows(lst);
    }
    
    @Override
    public Context getSelectionContext() {
        return getPage().getSelectionContext();
    }
    
    @Override
    public void addOrder(final Order order) {
        long id = order.getOrderId().getValue();
        // The sign of the order id: -5 gives -1, 0 gives 0, and 7 gives 1.
        int i = id < 0L ? -1 : id == 0L ? 0 : 1;
        // When the flag is false, orders with an id of zero or less are ignored, and i is reused
        // for the position of the order's row. This method does not consult the listener.
        if (!MenuController.flag) {
            if (i <= 0) {
                return;
            }
            i = indexOfOrder(order.getOrderId());
        }
        // A row is added only if no row holds this order yet. The insert event names the new last
        // row: with 3 rows after adding, n is 2.
        if (i == -1) {
            final OrderRow entry = new OrderRow(this, order, order.getContract());
            addRow(entry);
            
            int n = getRowCount()-1;
            fireTableRowsInserted(n, n);
        }
    }
    
    private Rectangle columnRect(final int modelID, final CustomTable table) {
        
        // When the flag is false, an empty table yields null, because row 0 has no cell to
        // measure.
        if (!MenuController.flag) {
            if (table.getRowCount() <= 0)
                return null;
        }
        
        AccountInfo page = table.page();
        // The column is found by its model id, and its view index by its header text. The
        // rectangle is that of the first row's cell, returned as a new Rectangle. If the id is
        // unknown, the result is null.
        Column column = page.getColumns().getById(modelID);
        if (column != null) {
            Rectangle r = table.getCellRect(0, 
                    page.columnIndex(column.getHeaderText()), true);
            return new Rectangle(r.x, r.y, r.width, r.height);
        }
        
        return null;
    }
    
    @Override
    public void dispose() {
        // Disabling sorting first clears the rows, detaches this page from the parent and saves
        // the layout, all while the parent is still usable, before the base class disposes.
        setSortEnabled(false);
        super.dispose();
    }
    
    void setSortEnabled(final boolean enable) {
        boolean flag = MenuController.flag;
        boolean enabled = sortEnabled;
        // When the flag is false, setting the current value again is a no-op, so rows are not
        // cleared twice and the layout is not saved twice.
        if (!flag) {
            if (enabled == enable)
                return;
            
            sortEnabled = enable;
            enabled = sortEnabled;
        }
        // Disabling clears the rows, removes this page as the parent's child and stores the
        // parent's layout.
        if (!enabled) {
            clearRows();
            getPage().setChildPage((AccountInfo) null);
            context.getLayoutStore().save(getPage().getLayout());
            
            if (!flag) {
                return;
            }
        }
        
        // Enabling registers this page as the parent's child page and sorts its rows without the
        // flag that sortRows takes.
        getPage().setChildPage(PortfolioTablePage.this);
        sortRows(false);
    }
    
    private PortfolioConfig getPortfolioConfig() {
        return context.getSettings().getTraderSettings().getPortfolioConfig();
    }
    
    public boolean isParentReadOnly() {
        return getPage().isReadOnly();
    }
    
    public boolean isParentTradingAllowed() {
        return getPage().isTradingAllowed();
    }
    
    /**
     * appContext and session both return the same context field.
     */
    static AppContext appContext(final PortfolioTablePage page) {
        return page.context;
    }
    static AppContext session(final PortfolioTablePage page) {
        return page.context;
    }
    static PortfolioConfig config(final PortfolioTablePage page) {
        return page.getPortfolioConfig();
    }
    static Rectangle columnRect(final PortfolioTablePage page,
                                final int modelID,
                                final CustomTable table) {
        return page.columnRect(modelID, table);
    }
    static boolean isSortEnabled(final PortfolioTablePage page) {
        return page.sortEnabled;
    }

    /**
     * Loads the orders: the page shows which orders the type says and takes order rows from now
     * on, and each order of the session's order book that it accepts gets its row.
     */
    public void load(final ShowOrderType type) {
        // The order filter is set, and sorting is enabled, before the rows are applied. insertRow
        // refuses every row while sorting is disabled, so reversing this order would leave the
        // table empty. ApplyRowsTask runs at once, on the calling thread.
        setOrderFilter(type);
        setSortEnabled(true);
        new jclient.ApplyRowsTask(this, false).run();
    }
}
