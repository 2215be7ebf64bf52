package jclient;

import jalrotor.def.AccountSpec;

import jcolumn.Columns;
import jcolumn.Layout;

import jtable.basic.IColumn;

/**
 * A row of a page that shows one order of the session and the contract it trades; as an order row of the order
 * tables it also keeps the quantity given by type (the quantity columns, 3160 and 3170).
 */
public class OrderRow extends trader.common.data.table.OrderRow {
    private final AccountInfo page;
    private final Order order;
    private final Contract2 contract;

    public OrderRow(AccountInfo page, Order order, Contract2 contract) {
        super(page);
        this.page = page;
        this.order = order;
        this.contract = contract;
    }

    /** The page the row is shown on. */
    public AccountInfo owner() {
        return page;
    }

    public Order getOrder() {
        return order;
    }

    public Order getContract() {
        return order;
    }

    public Contract2 contract() {
        return contract;
    }

    public Contract2 getSnapshot() {
        return contract;
    }

    /** The account (or model) the order is placed for. */
    public AccountSpec accountSpec() {
        return order.getAccountSpec();
    }

    public AccountSpec getAccountSpec() {
        return accountSpec();
    }

    /** Order rows are edited in place (price, size). */
    public boolean isEditable() {
        return true;
    }

    /** The order row type, as the order tables give it. */
    public int getRowType() {
        return ROW_TYPE_3;
    }

    /** The row keeps no values of its own: it reads them from its order. */
    public void clearValues() {
    }

    /** The row shows the layout's order columns: the shown one at the index, none past them. */
    public IColumn createColumn(Layout layout, int index) {
        return orderColumn(layout, index);
    }

    /** The layout's shown order column at the index; none past them, or without a layout. */
    public static jcolumn.Column orderColumn(Layout layout, int index) {
        Columns columns = layout == null ? null : layout.getOrderColumns();
        for (int i = 0; columns != null && index >= 0 && i < columns.size(); i++)
            if (columns.getColumn(i).shown() && index-- == 0)
                return columns.getColumn(i);
        return null;
    }
}
