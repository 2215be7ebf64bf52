package jclient;

import jibtypes.PriceEvent;
import norrivio.Attributes;
import norrivio.algo.AlgoExchangesMap;
import trader.order.FundamentalsView;
import trader.order.OrderSource;

public class OrderCreator {
    /** A creator for orders from the source (an OrderSource) or the view (a FundamentalsView) given. */
    public OrderCreator(Object sourceOrView) {
        if (sourceOrView instanceof OrderSource)
            this.source = (OrderSource) sourceOrView;
        else if (sourceOrView instanceof FundamentalsView)
            this.origin = (FundamentalsView) sourceOrView;
    }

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

    /** A new creator with the same values. */
    public OrderCreator copy() {
        OrderCreator copy = new OrderCreator(null);
        copy.attributes = attributes;
        copy.orderId = orderId;
        copy.orderType = orderType;
        copy.origin = origin;
        copy.size = size;
        copy.locked = locked;
        copy.ready = ready;
        copy.transmitted = transmitted;
        copy.whatIf = whatIf;
        copy.action = action;
        copy.algoExchanges = algoExchanges;
        copy.code = code;
        copy.exchange = exchange;
        copy.price = price;
        copy.priceEvent = priceEvent;
        copy.quantity = quantity;
        copy.rfq = rfq;
        copy.side = side;
        copy.source = source;
        copy.ticket = ticket;
        copy.useMasterQuantity = useMasterQuantity;
        copy.view = view;
        copy.priceType = priceType;
        copy.priceOffset = priceOffset;
        copy.offsetUnit = offsetUnit;
        copy.stopPrice = stopPrice;
        copy.account = account;
        copy.allocationParams = allocationParams;
        copy.historyKey = historyKey;
        copy.contract = contract;
        copy.intent.setPositionClose(intent.isPositionClose());
        return copy;
    }

    public OrderSource getSource() {
        return source;
    }

    public char getSide() {
        return side;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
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

    public trader.order.Unit getOffsetUnit() {
        return offsetUnit;
    }

    private double stopPrice;

    /** The stop (aux) price of an order whose type takes one; 0 for none. */
    public double getStopPrice() {
        return stopPrice;
    }

    public void setStopPrice(double stopPrice) {
        this.stopPrice = stopPrice;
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

    private jfa.allocations.AllocationParams allocationParams;

    /** How the order is allocated among the advisor's accounts; null when it is not allocated. */
    public jfa.allocations.AllocationParams getAllocationParams() {
        return allocationParams;
    }

    public void setAllocationParams(jfa.allocations.AllocationParams allocationParams) {
        this.allocationParams = allocationParams;
    }

    private int historyKey;

    /** The client id of the API client the order comes from (its history store). */
    public int getHistoryKey() {
        return historyKey;
    }

    private Contract2 contract;

    /** The contract the order is created for; null until one is chosen. */
    public Contract2 getContract() {
        return contract;
    }

    public void setContract(Contract2 contract) {
        this.contract = contract;
    }

    /** Where the creation of the order stands. */
    public EntryState getOrderState() {
        return new EntryState(ready && !transmitted);
    }

    /** Whether an order being created still takes changes: it is ready and not yet transmitted. */
    public static class EntryState {
        private final boolean active;

        EntryState(boolean active) {
            this.active = active;
        }

        public boolean isActive() {
            return active;
        }
    }

    private final belvalio.OdSettings settings = new belvalio.OdSettings();

    /** The same allocation, under the name the clearing rules read. */
    public jfa.allocations.AllocationParams getAllocation() {
        return allocationParams;
    }

    /** The creator's clearing account, copied onto the order it makes. */
    public belvalio.OdSettings getSettings() {
        return settings;
    }

    private final Intent intent = new Intent();

    /** What the order is made for. */
    public Intent getIntent() {
        return intent;
    }

    /** What an order is made for: whether it closes a position (set by whoever builds a closing order). */
    public static class Intent {
        private boolean positionClose;

        public boolean isPositionClose() {
            return positionClose;
        }

        public void setPositionClose(boolean positionClose) {
            this.positionClose = positionClose;
        }
    }
    /** Whether the order is transmitted when made (false: it is only staged). */
    public void setTransmit(boolean transmit) {
        this.transmitted = transmit;
    }

    private boolean whatIf;

    /** Whether the order is a what-if order: its margin impact is asked for, it is not placed. */
    public boolean isWhatIf() {
        return whatIf;
    }

    public void setWhatIf(boolean whatIf) {
        this.whatIf = whatIf;
    }

    /** The offset from the price type's price (see setPriceOffset). */
    public double getPriceOffset() {
        return priceOffset;
    }

    /** The price rule of the creator's contract: its market rule; null without a contract. */
    public jmarketrules.MarketRule getPriceRule() {
        return contract == null ? null : contract.getMarketRule();
    }

    /** The order's id under the API client that asks for it (getOrderId). */
    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    /** The API client (its client id) that asks for the order. */
    public void setHistoryKey(int historyKey) {
        this.historyKey = historyKey;
    }

    private String algoStrategy;

    /** The algo strategy the order names; null for none. */
    public String getAlgoStrategy() {
        return algoStrategy;
    }
}
