package jalrorio;

import java.util.ArrayList;
import java.util.List;

import jclient.Order;
import jclient.ShortSaleSlot;

import jalrorio.order.ComboChangeSupport;

import trader.order.entry.OrderContext;

/**
 * The model of a combination order ticket: the order and the window it is built for, the values
 * the ticket sends (size, limit price, time in force, order type), the short sale slots it books
 * for the legs it sells short, and the listeners told when a value changes.
 */
public class ComboModel {
    private final OrderContext context;
    private final Order order;
    private final ShortSaleSlot[] slots;
    private final ComboChangeSupport changeSupport = new ComboChangeSupport(this);
    private int quantity;
    private double limitPrice;
    private String timeInForce;
    private jibtypes.OrderType orderType;

    public ComboModel(OrderContext context, Order order) {
        this(context, order, new ShortSaleSlot[0]);
    }

    protected ComboModel(OrderContext context, Order order, ShortSaleSlot[] slots) {
        this.context = context;
        this.order = order;
        this.slots = slots;
        if (order != null) {
            this.quantity = order.getQuantity();
            this.limitPrice = order.getLimitPrice();
            this.timeInForce = order.getTif();
            this.orderType = order.getOrderType();
        }
    }

    public OrderContext getContext() {
        return context;
    }

    public Order getOrder() {
        return order;
    }

    public ComboChangeSupport getChangeSupport() {
        return changeSupport;
    }

    /** A model the window keeps its entries in is not built anew when the order changes. */
    public boolean isRetained() {
        return context != null && context.isRetained();
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
        changeSupport.fireStateChanged();
    }

    public double getLimitPrice() {
        return limitPrice;
    }

    public void setLimitPrice(double limitPrice) {
        this.limitPrice = limitPrice;
        changeSupport.fireStateChanged();
    }

    public void setTimeInForce(String timeInForce) {
        this.timeInForce = timeInForce;
        changeSupport.fireStateChanged();
    }

    public jibtypes.OrderType getOrderType() {
        return orderType;
    }

    public void setOrderType(jibtypes.OrderType orderType) {
        this.orderType = orderType;
        changeSupport.fireStateChanged();
    }

    /** The slots the model books short sales on, one per leg it sells short. */
    public ShortSaleSlot[] getSlots() {
        return slots;
    }

    public boolean hasShortSales() {
        return slots.length > 0;
    }

    public int[] getQuantities() {
        int[] quantities = new int[slots.length];
        for (int i = 0; i < slots.length; i++) {
            quantities[i] = slots[i].getSize();
        }
        return quantities;
    }

    /** Copies of the slots with their sizes, as they are sent. */
    public ShortSaleSlot[] getRecords() {
        ShortSaleSlot[] records = new ShortSaleSlot[slots.length];
        for (int i = 0; i < slots.length; i++) {
            records[i] = slots[i].copy();
            records[i].setSize(slots[i].getSize());
        }
        return records;
    }

    /** The slots whose shares are located at a designated place. */
    public ShortSaleSlot[] getLocateSlots() {
        List found = new ArrayList();
        for (int i = 0; i < slots.length; i++) {
            String location = slots[i].getDesignatedLocation();
            if (location != null && location.length() > 0) {
                found.add(slots[i]);
            }
        }
        return (ShortSaleSlot[]) found.toArray(new ShortSaleSlot[found.size()]);
    }

    public int[] getLocateQuantities() {
        ShortSaleSlot[] locates = getLocateSlots();
        int[] quantities = new int[locates.length];
        for (int i = 0; i < locates.length; i++) {
            quantities[i] = locates[i].getSize();
        }
        return quantities;
    }

    public boolean hasLocates() {
        return getLocateSlots().length > 0;
    }

    /** The action of each leg of the order (0 buy, 1 sell, 2 short sale when the model holds a slot for it). */
    public int[] getLegActions() {
        ComboLegs legs = order == null ? null : order.getComboLegs();
        int[] actions = new int[legs == null ? 0 : legs.size()];
        for (int i = 0; i < actions.length; i++) {
            ComboLeg leg = legs.getLeg(i);
            if (leg.isBuy(order.getSide())) {
                actions[i] = 0;
            } else {
                actions[i] = findSlot(leg) != null ? 2 : 1;
            }
        }
        return actions;
    }

    private ShortSaleSlot findSlot(ComboLeg leg) {
        String symbol = leg.getContract() == null ? null : leg.getContract().getSymbol();
        for (int i = 0; symbol != null && i < slots.length; i++) {
            if (symbol.equals(slots[i].getSymbol())) {
                return slots[i];
            }
        }
        return null;
    }
}
