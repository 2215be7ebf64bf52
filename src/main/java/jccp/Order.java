package jccp;

import java.util.HashMap;
import java.util.Map;

/**
 * An order of a market depth update. Its fields are set by index: 0 and 1 are the bid and ask
 * price, 4 and 5 the bid and ask size; the side follows from the fields that are set.
 */
public class Order {
    public static final int BID_PRICE = 0;
    public static final int ASK_PRICE = 1;
    public static final int BID_SIZE = 4;
    public static final int ASK_SIZE = 5;

    private final int orderId;
    private int operation;
    private final String exchange;
    private final Map<Integer, OrderPrice> fields = new HashMap<Integer, OrderPrice>();
    private int position = -1;
    private String marketMaker;
    private boolean marketMakerChanged;

    public Order(int orderId, int operation, String exchange) {
        this.orderId = orderId;
        this.operation = operation;
        this.exchange = exchange;
    }

    public int getOrderId() {
        return orderId;
    }

    /** 0 inserts, 1 updates and 2 or 3 delete a level. */
    public int getOperation() {
        return operation;
    }

    public String getExchange() {
        return exchange;
    }

    public void setField(int index, OrderPrice value) {
        fields.put(Integer.valueOf(index), value);
    }

    public OrderPrice getField(int index) {
        return fields.get(Integer.valueOf(index));
    }

    /** '1' for a bid, '2' for an ask, 0 when no field tells. */
    public char getSideCode() {
        if (fields.containsKey(BID_PRICE) || fields.containsKey(BID_SIZE) || fields.containsKey((int) '1')) {
            return '1';
        }
        if (fields.containsKey(ASK_PRICE) || fields.containsKey(ASK_SIZE) || fields.containsKey((int) '2')) {
            return '2';
        }
        return 0;
    }

    public char getSide() {
        return getSideCode();
    }

    public OrderPrice getPrice() {
        OrderPrice p = getField(getSideCode() == '2' ? ASK_PRICE : BID_PRICE);
        return p != null ? p : getField(getSideCode());
    }

    public OrderPrice getSize() {
        OrderPrice s = getField(getSideCode() == '2' ? ASK_SIZE : BID_SIZE);
        return s != null ? s : getField(getSideCode());
    }

    /** The index of the book level; -1 while unknown. */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getMarketMaker() {
        return marketMaker;
    }

    public void setMarketMaker(String marketMaker) {
        marketMakerChanged = marketMaker == null ? this.marketMaker != null : !marketMaker.equals(this.marketMaker);
        this.marketMaker = marketMaker;
    }

    public boolean hasMarketMaker() {
        return marketMaker != null && marketMaker.length() > 0;
    }

    public boolean isMarketMakerChanged() {
        return marketMakerChanged;
    }

    /**
     * Turns this order into an update (or other operation) of the level at the position, with the
     * new size and the level's price in ticks of the tick size.
     */
    public void setUpdate(int operation, int position, int size, double price, double tickSize) {
        this.operation = operation;
        this.position = position;
        boolean ask = getSideCode() == '2';
        setField(ask ? ASK_SIZE : BID_SIZE, new OrderPrice(1, size));
        setField(ask ? ASK_PRICE : BID_PRICE, OrderPrice.fromPrice(price, tickSize));
    }
}
