package jclient;

import jibtypes.PriceEvent;
import norrivio.Attributes;
import norrivio.algo.AlgoExchangesMap;
import trader.order.FundamentalsView;
import trader.order.OrderSource;

public class OrderCreator {
    public OrderCreator(Object arg0) {
    }

    private OrderCreator copy;
    private Attributes attributes;
    private int orderId;
    private String orderType;
    private FundamentalsView origin;
    private int size;
    private boolean locked;
    private boolean ready;
    private boolean transmitted;
    private char action;
    private AlgoExchangesMap algoExchanges;
    private char code;
    private String exchange;
    private double price;
    private PriceEvent priceEvent;
    private int quantity;
    private boolean rfq;
    private char side;
    private OrderSource source;
    private boolean ticket;
    private boolean useMasterQuantity;
    private FundamentalsView view;

    public OrderCreator copy() {
        return copy;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public FundamentalsView getOrigin() {
        return origin;
    }

    public int getSize() {
        return size;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isTransmitted() {
        return transmitted;
    }

    public void setAction(char action) {
        this.action = action;
    }

    public void setAlgoExchanges(AlgoExchangesMap algoExchanges) {
        this.algoExchanges = algoExchanges;
    }

    public void setCode(char code) {
        this.code = code;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceEvent(PriceEvent priceEvent) {
        this.priceEvent = priceEvent;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRfq(boolean rfq) {
        this.rfq = rfq;
    }

    public void setSide(char side) {
        this.side = side;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSource(OrderSource source) {
        this.source = source;
    }

    public void setTicket(boolean ticket) {
        this.ticket = ticket;
    }

    public void setUseMasterQuantity(boolean useMasterQuantity) {
        this.useMasterQuantity = useMasterQuantity;
    }

    public void setView(FundamentalsView view) {
        this.view = view;
    }

    private PriceType priceType = PriceType.NONE;

    /** How the order's price is taken (absolute, from the book's depth, bid, ask...). */
    public PriceType getPriceType() {
        return priceType;
    }

    public void setPriceType(PriceType priceType) {
        this.priceType = priceType;
    }

    /** The order type by its code (what getOrderType() returns). */
    public void setOrderType(jibtypes.OrderType type) {
        this.orderType = type == null ? null : type.getCode();
    }

    private double priceOffset;
    private trader.order.Unit offsetUnit;

    /** The order's price or its offset from the price type's price, in offsetUnit. */
    public void setPriceOffset(double priceOffset) {
        this.priceOffset = priceOffset;
    }

    public void setOffsetUnit(trader.order.Unit offsetUnit) {
        this.offsetUnit = offsetUnit;
    }

    private jalrotor.def.AccountSpec account = jalrotor.def.AccountSpec.EMPTY;

    /** The account or group the order is for (EMPTY when none was given); ClearingRules reads it. */
    public jalrotor.def.AccountSpec getAccount() {
        return account;
    }

    public void setAccountSpec(jalrotor.def.AccountSpec accountSpec) {
        this.account = accountSpec;
    }

    /** The account given as an account: kept as the spec of its id. */
    public void setAccount(jalrotor.Account account) {
        this.account = new jalrotor.def.AccountSpec(account.getId());
    }
}
