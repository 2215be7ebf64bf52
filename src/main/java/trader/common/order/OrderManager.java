package trader.common.order;

import java.awt.Component;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.ClientApp;
import jclient.Contract2;
import jclient.Order;
import jclient.OrderCreator;

import jcolumn.Column;
import jcolumn.Layout;

import belvalio.IContentProvider;

import jtable.layout.LayoutMode;

import jutils.StringUtils;

import veldaren.TableKind;

import trader.common.activity.FilterListener;
import trader.common.data.table.ColumnList;
import trader.common.data.table.DataTable;
import trader.common.data.table.DataTableLayoutBase;
import trader.common.hotkey.HotkeyProvider;
import trader.order.OrderOrigin;
import trader.order.ViewEntry;
import trader.common.TraderException;

/**
 * The orders of an activity pane: the session's orders that its filter accepts, in the order they
 * came, and the table that shows them once the pane is built (initialize).
 */
public class OrderManager implements ViewEntry, FilterListener {
    private static final String TABLE_NAME = "Order Table";
    private static final int DEFAULT_ROW_HEIGHT = 16;

    private final OrderFilter filter;
    private final OrderTableModel model = new OrderTableModel(true);
    private final OrderTree orderTree = model.orderTree();
    private final List orders = new ArrayList();
    private DataTable table;
    private Layout layout;
    private java.util.Observer layoutObserver;
    /** The hotkeys of the pane's tool (OrderTableGroup's source gives them): a provider's order menu shows on the table. */
    protected trader.common.hotkey.HotkeySet hotkeys;

    public OrderManager(OrderFilter filter) {
        this.filter = filter;
        ClientApp.getInstance().orderManager().addOrderListener(this);
        filter.addListener(this);
        AppContext.getInstance().getOrderManager().addPane(this);
    }

    /** Builds the order table over the pane's layout; the table exists from here on. */
    public void initialize(IContentProvider provider, Layout layout, LayoutMode mode) {
        model.setLayout(layout);
        DataTableLayoutBase columns = new DataTableLayoutBase(layout, mode) {
            /** The layout's shown order columns, each at the index its rows' cells read. */
            protected ColumnList createColumns(AppContext client, Layout layout) {
                ColumnList list = new ColumnList();
                for (Column column; (column = jclient.OrderRow.orderColumn(layout, list.size())) != null;)
                    list.add(createColumn(client, column, layout));
                return list;
            }

            /** A dragged column moves among the layout's order columns, which the table shows. */
            public boolean moveColumn(trader.common.data.table.DataTableColumn column, int index, Layout layout) {
                int from = column.getModelIndex();
                if (from < 0 || from == index || layout == null)
                    return false;
                layout.moveOrderColumn(from, index);
                return true;
            }
        };
        table = hotkeys instanceof HotkeyProvider ? new OrderTable((HotkeyProvider) hotkeys, model, columns, provider, layout)
                : new DataTable(provider, layout, TABLE_NAME, model, columns, TableKind.ORDERS);
        columns.applyLayout();
        // a change of the layout's order columns (its configuration page) changes the header as it changes the cells
        layoutObserver = (o, arg) -> columns.rebuildColumns();
        layout.addObserver(layoutObserver);
        this.layout = layout;
    }

    /** The order table; null until initialize. */
    public DataTable getTable() {
        return table;
    }

    /** The pane's order rows as a tree of group rows. */
    public OrderTree getOrderTree() {
        return orderTree;
    }

    public OrderTableModel getModel() {
        return model;
    }

    public synchronized Order[] getOrders() {
        return (Order[]) orders.toArray(new Order[orders.size()]);
    }

    /**
     * The height that shows this many rows of the order table under its header; once the table shows in the top of
     * a split pane (an activity pane), the divider location that shows them: what the top shows around the rows, and the rows.
     */
    public int heightFor(int rows) {
        int rowHeight = table != null ? table.getRowHeight() : DEFAULT_ROW_HEIGHT;
        int header = table != null && table.getTableHeader() != null ? table.getTableHeader().getPreferredSize().height : 0;
        Component scroll = table != null && table.isShowing() ? SwingUtilities.getAncestorOfClass(JScrollPane.class, table) : null;
        JSplitPane split = scroll == null ? null : (JSplitPane) SwingUtilities.getAncestorOfClass(JSplitPane.class, scroll);
        if (split != null && SwingUtilities.isDescendingFrom(scroll, split.getTopComponent())) {
            // the split's top shows its tabs above the table's scroll pane, and the pane's frame around the header and rows
            Component top = split.getTopComponent();
            int y = SwingUtilities.convertPoint(scroll, 0, 0, top).y;
            Insets frame = ((JScrollPane) scroll).getInsets();
            header += split.getInsets().top + y + frame.top + frame.bottom + Math.max(0, top.getHeight() - y - scroll.getHeight());
        }
        return header + rows * rowHeight;
    }

    public void onOrderChanged(Order order, boolean wasUpdated) {
        boolean changed;
        synchronized (this) {
            boolean held = orders.contains(order);
            // an order that has left the session's order book (cancelled before it was sent, or reported cancelled or rejected) leaves the pane
            boolean accepted = filter.accepts(order) && AppContext.getInstance().getOrderBook().getAll().contains(order);
            if (accepted && !held) {
                orders.add(order);
            } else if (!accepted && held) {
                orders.remove(order);
            }
            changed = accepted || held;
        }
        if (changed) {
            model.setOrders(getOrders());
        }
    }

    /** Shows the orders the changed filter accepts (see reset). */
    public void onFilterChanged() {
        reset();
    }

    /** Keeps only the orders the filter accepts now, takes in the session's orders it now accepts, and shows them again. */
    public void reset() {
        synchronized (this) {
            for (Iterator it = orders.iterator(); it.hasNext();) {
                if (!filter.accepts((Order) it.next())) {
                    it.remove();
                }
            }
            for (Iterator it = AppContext.getInstance().getOrderBook().getAll().iterator(); it.hasNext();) {
                Order order = (Order) it.next();
                if (!orders.contains(order) && filter.accepts(order)) {
                    orders.add(order);
                }
            }
        }
        model.setOrders(getOrders());
    }

    /**
     * Cancels the orders: one not yet transmitted leaves the pane and the session's order book; for a
     * transmitted one the server is asked to cancel it.
     */
    public void cancel(Order[] cancelled) {
        boolean changed = false;
        for (int i = 0; i < cancelled.length; i++) {
            Order order = cancelled[i];
            if (!order.isTransmitted()) {
                synchronized (this) {
                    changed |= orders.remove(order);
                }
            }
            AppContext.getInstance().getOrderManager().cancel(order);
        }
        if (changed) {
            model.setOrders(getOrders());
        }
    }

    /**
     * Sends the orders not yet transmitted to the server through the session's order service (one that cannot go
     * is logged), then shows the pane's orders again.
     */
    public void transmit(Order[] transmitted) {
        for (int i = 0; i < transmitted.length; i++) {
            if (transmitted[i].isTransmitted()) {
                continue;
            }
            try {
                AppContext.getInstance().getOrderService().transmit(transmitted[i]);
            } catch (TraderException e) {
                StringUtils.logWarning(e.getMessage());
            }
        }
        model.refresh();
    }

    /**
     * A new, untransmitted order on the contract with the creator's side, quantity, price, order type and
     * account, added to the pane. (The key is not read.)
     */
    public Order createOrder(OrderCreator creator, Object key, Contract2 contract, OrderOrigin origin) {
        Order order = new Order();
        order.setContract(contract);
        order.setOrigin(origin);
        order.setSide(creator.getSide());
        order.setQuantity(creator.getQuantity());
        order.setLimitPrice(creator.getPrice());
        order.setOrderTypeCode(creator.getOrderType());
        OrderService.applyType(order, creator);
        if (creator.getAccount() != null) {
            order.setAccount(creator.getAccount().getAcctOrGroup());
        }
        synchronized (this) {
            orders.add(order);
        }
        model.setOrders(getOrders());
        return order;
    }

    /** Lets go of the orders and of the session: the pane is closed. */
    public void clear() {
        ClientApp.getInstance().orderManager().removeOrderListener(this);
        filter.removeListener(this);
        AppContext.getInstance().getOrderManager().removePane(this);
        synchronized (this) {
            orders.clear();
        }
        if (table != null) {
            table.destroy();
            layout.removeObserver(layoutObserver);
        }
    }

    /** Where the hotkeys find the selected orders: the manager's order table. */
    public pelbetec.selection.SelectionSource getSelectionSource() {
        return getTable();
    }
}
