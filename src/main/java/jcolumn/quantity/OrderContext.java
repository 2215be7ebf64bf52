package jcolumn.quantity;

import java.awt.Component;

import jclient.Order;

import jibtypes.QuantityMode;

import belvalio.OrderDefault;
import belvalio.OrderSizeType;

import trader.common.data.table.OrderRow;

/**
 * What a quantity adjustment works on: the order of an order row, and the row's quantity type and the value typed
 * in it.
 */
public class OrderContext {
    private final OrderRow row;

    public OrderContext(OrderRow row) {
        this.row = row;
    }

    private Order order() {
        return row.getContract();
    }

    /** Whether a value of the row's type was typed in: the order's size is worked out from it. */
    public boolean hasTargetSize() {
        return row.isUserEntered() && row.getQuantityType() != QuantityType.DEFAULT;
    }

    /** The value typed in the row's type. */
    public double getTargetSize() {
        return row.getQuantityValue();
    }

    /** The order's size, which the row's value in its type is worked out from. */
    public double getTargetAmount() {
        return order().getQuantity();
    }

    /** FIXED where the order's preset gives it a fixed size; null otherwise. */
    public QuantityMode getQuantityMode() {
        OrderDefault preset = order().getOrderDefaults();
        return preset != null && preset.getSizeType() == OrderSizeType.FIXED ? QuantityMode.FIXED : null;
    }

    /** The fixed size of the order's preset; Double.MAX_VALUE without a preset. */
    public double getFixedSize() {
        OrderDefault preset = order().getOrderDefaults();
        return preset == null ? Double.MAX_VALUE : preset.getDefaultSize();
    }

    /** The table the row is shown in; null while it is in none. */
    public Component getParentComponent() {
        Object table = row.getTableRow();
        return table instanceof Component ? (Component) table : null;
    }

    /** Whether the order is allocated (to an advisor group or profile) rather than placed for one account. */
    public boolean hasAllocation() {
        return getAllocation() != null;
    }

    /** The group or profile the order is allocated to; null for none. */
    public String getAllocation() {
        jfa.allocations.AllocationParams allocation = order().getAllocation();
        String name = allocation == null ? null : allocation.getGroupOrProfile();
        return jutils.StringUtils.isNotEmpty(name) ? name : null;
    }

    /** The row's quantity type, which works the size and the value out. */
    public QuantityType getCalculator() {
        return row.getQuantityType();
    }

    /** The order's limit price, else the contract's last price; Double.MAX_VALUE when neither is known. */
    public double getPrice() {
        double limit = order().getLimitPrice();
        if (limit != 0 && jutils.StringUtils.isValid(limit))
            return limit;
        jclient.MarketData md = row.getSnapshot() == null ? null : row.getSnapshot().getMarketData();
        return md == null ? Double.MAX_VALUE : md.getLastPrice();
    }

    public int getFilled() {
        return order().getFilled();
    }

    /** The order takes the size. */
    public void setSize(int size) {
        order().setQuantity(size);
    }

    /** The row shows the value of its type that the order's size stands for, unless the user typed one. */
    public void setTotal(double total) {
        if (!row.isUserEntered())
            row.setQuantityValue(total);
    }

    /** The order's views and the row show what changed. */
    public void update() {
        order().refresh();
        row.fireRowChanged();
    }
}
