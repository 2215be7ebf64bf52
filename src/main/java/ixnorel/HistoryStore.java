package ixnorel;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jclient.Contract2;
import jclient.MarketData;
import jclient.Order;
import jclient.Trade;
import jclient.UserCredentials;

import solleza.data.HighLowDataItem;

/**
 * One API client connected to this program: its ids and protocol version, the requests and
 * subscriptions it has open, and the stream its replies go out on. The chart data store keeps its
 * recorded series in the same kind of object (see StoreFactory).
 */
public class HistoryStore {
    public static final int STATE_NEW = 0;
    public static final int STATE_CONNECTED = 1;
    public static final int STATE_CLOSED = 2;

    private static int connectionCount;

    private final int connectionId;
    private final Socket socket;
    private final OutputStream out;
    private final MessageInput in;
    private int clientId = -1;
    private int version;
    private int state = STATE_NEW;
    private int nextOrderId = 1;
    private boolean downloadDaysMessages;
    private boolean newsSubscribed;
    private final Map requests = new HashMap();
    private final Map subscriptions = new HashMap();
    private final Map pendingOrders = new HashMap();
    private final Set tickSubscriptions = new LinkedHashSet();
    private final Map series = new HashMap();

    /** A store with no client, as the chart data store uses. */
    public HistoryStore() {
        this.socket = null;
        this.out = null;
        this.in = null;
        this.connectionId = nextConnectionId();
    }

    /** The connection of the API client on this socket. */
    public HistoryStore(Socket socket) throws IOException {
        this.socket = socket;
        this.out = new BufferedOutputStream(socket.getOutputStream());
        this.in = new MessageReader(socket.getInputStream());
        this.connectionId = nextConnectionId();
    }

    private static synchronized int nextConnectionId() {
        return ++connectionCount;
    }

    public int getConnectionId() {
        return connectionId;
    }

    public MessageInput getInput() {
        return in;
    }

    public int getClientId() {
        return clientId;
    }

    public int getVersion() {
        return version;
    }

    public int getState() {
        return state;
    }

    /** Records the version and client id the client sent when it connected. */
    public void onConnected(int version, int clientId) {
        this.version = version;
        this.clientId = clientId;
        this.state = STATE_CONNECTED;
    }

    public synchronized int nextOrderId() {
        return nextOrderId++;
    }

    public synchronized void setNextOrderId(int id) {
        nextOrderId = id;
    }

    // ---------------------------------------------------------------------------------------
    // replies

    /** Sends a message; a closed or client-less store drops it. */
    public synchronized void sendRequest(int index, OutgoingRequest request) {
        if (out == null || state == STATE_CLOSED) {
            return;
        }
        try {
            request.write(out);
            out.flush();
        } catch (IOException e) {
            close();
        }
    }

    public void sendError(int id, ErrorCode error) {
        sendRequest(id, error.toMessage(id));
    }

    public void sendFundamentals(int id, UserCredentials credentials, String report) {
        sendRequest(id, new OutgoingRequest(OutgoingRequest.FUNDAMENTAL_DATA).add(id).add(report));
    }

    public void sendOpenOrderEnd() {
        sendRequest(-1, new OutgoingRequest(OutgoingRequest.OPEN_ORDER_END));
    }

    public void sendDepth(int tickerId, int position, int operation, int side, double price, int size, Object book) {
        sendRequest(tickerId, new OutgoingRequest(OutgoingRequest.MARKET_DEPTH).add(tickerId).add(position)
                .add(operation).add(side).add(price).add(size));
    }

    public void sendDepthL2(int tickerId, int position, String marketMaker, int operation, int side, double price,
            int size, Object book) {
        sendRequest(tickerId, new OutgoingRequest(OutgoingRequest.MARKET_DEPTH_L2).add(tickerId).add(position)
                .add(marketMaker).add(operation).add(side).add(price).add(size));
    }

    public synchronized void flush() {
        if (out == null) {
            return;
        }
        try {
            out.flush();
        } catch (IOException e) {
            close();
        }
    }

    public synchronized void close() {
        if (state == STATE_CLOSED) {
            return;
        }
        state = STATE_CLOSED;
        List open = new ArrayList(subscriptions.values());
        for (Iterator it = open.iterator(); it.hasNext();) {
            ((Subscription) it.next()).cancel("API client disconnected");
        }
        subscriptions.clear();
        requests.clear();
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            // already gone
        }
    }

    // ---------------------------------------------------------------------------------------
    // requests and subscriptions by request id

    public synchronized boolean hasRequest(int id) {
        return requests.containsKey(Integer.valueOf(id));
    }

    public synchronized void addRequest(int id, Object request) {
        requests.put(Integer.valueOf(id), request);
    }

    public synchronized Object removeRequest(int id) {
        return requests.remove(Integer.valueOf(id));
    }

    public synchronized Subscription getSubscription(int id) {
        return (Subscription) subscriptions.get(Integer.valueOf(id));
    }

    /** Cancels and forgets the real-time bars subscription of this id, if any. */
    public void cancelRealTimeBars(int id) {
        Subscription subscription;
        synchronized (this) {
            subscription = (Subscription) subscriptions.remove(Integer.valueOf(id));
        }
        if (subscription != null) {
            subscription.cancel("API real-time bars cancelled: " + id);
        }
    }

    public Set getSubscriptions() {
        return tickSubscriptions;
    }

    public synchronized void remove(int tickerId) {
        subscriptions.remove(Integer.valueOf(tickerId));
        requests.remove(Integer.valueOf(tickerId));
    }

    // ---------------------------------------------------------------------------------------
    // orders placed but not yet in the order book

    public synchronized boolean hasPendingOrder(int orderId) {
        return pendingOrders.containsKey(Integer.valueOf(orderId));
    }

    public synchronized PendingOrder removePendingOrder(int orderId) {
        return (PendingOrder) pendingOrders.remove(Integer.valueOf(orderId));
    }

    /**
     * Reports to the client that the contract of its order could not be resolved, with the text
     * (several definitions matched, say).
     */
    public void addEntry(int orderId, String text) {
        sendError(orderId, ApiErrors.CONTRACT_ERROR.withMessage(text));
    }

    /** Cancels the orders with the reason and tells the client of each. */
    public void cancelPendingOrders(List orders, String reason) {
        for (Iterator it = orders.iterator(); it.hasNext();) {
            PendingOrder order = (PendingOrder) it.next();
            synchronized (this) {
                pendingOrders.remove(Integer.valueOf(order.getOrderId()));
            }
            order.cancel(reason);
            sendRequest(order.getOrderId(), order.toStatusMessage());
        }
    }

    // ---------------------------------------------------------------------------------------
    // news bulletins

    public void setDownloadDaysMessages(boolean downloadDaysMessages) {
        this.downloadDaysMessages = downloadDaysMessages;
    }

    public void subscribeNewsBulletins() {
        newsSubscribed = true;
    }

    // ---------------------------------------------------------------------------------------
    // option computation ticks

    public void onTickUpdate(int tickerId, double optPrice, double impliedVol, double undGamma, double pvDividend,
            double delta, double gamma, double vega, double theta) {
        sendRequest(tickerId, new OutgoingRequest(OutgoingRequest.OPTION_COMPUTATION).add(tickerId).add(optPrice)
                .add(impliedVol).add(undGamma).add(pvDividend).add(delta).add(gamma).add(vega).add(theta));
    }

    // ---------------------------------------------------------------------------------------
    // price ticks of the client's market data subscriptions

    /** A subscription starts (or ends early): the client gets the record's current prices. */
    public void onSubscribe(TickTarget subscription, int tickerId, MarketData record) {
        sendPrices(subscription, tickerId, record);
    }

    /** The subscribed record changed: the client gets its prices again. */
    public void onRecordChanged(TickTarget subscription, int tickerId, MarketData record, Set genericTicks) {
        sendPrices(subscription, tickerId, record);
    }

    /** A trade of the subscribed contract: the client gets the prices its record holds after it. */
    public void onTrade(int tickerId, Contract2 contract, Trade trade, Set genericTicks) {
        MarketData record = contract == null ? null : contract.getMarketData();
        if (record != null) {
            sendPrices(null, tickerId, record);
        }
    }

    /** The subscription stopped observing its record: its ticker id is forgotten. */
    public synchronized void onStopObserving(TickTarget subscription) {
        tickSubscriptions.remove(subscription);
        remove(subscription.getTickerId());
    }

    /** A snapshot's prices go out once, with the record's first quote: their ticks then count as sent. */
    private synchronized void sendPrices(TickTarget subscription, int tickerId, MarketData record) {
        if (subscription instanceof PriceTickSubscription && ((PriceTickSubscription) subscription).isSnapshot()) {
            boolean unsent = false;
            for (int i = 0; record.hasQuotes() && i < TickFlags.SNAPSHOT_TICKS.length; i++)
                unsent |= ((PriceTickSubscription) subscription).acquireRequestFlag(TickFlags.SNAPSHOT_TICKS[i]);
            if (!unsent)
                return;
        }
        sendRequest(tickerId, new OutgoingRequest(OutgoingRequest.TICK_PRICE).add(tickerId).add(record.getBid())
                .add(record.getAsk()).add(record.getLast()).add(record.getVolume()));
    }

    // ---------------------------------------------------------------------------------------
    // delta-neutral orders

    /** Tells the client the underlying, delta and price a delta-neutral order of its was validated with. */
    public void recordDeltaNeutral(int orderId, int underlyingConid, double delta, double price) {
        sendRequest(orderId, new OutgoingRequest(OutgoingRequest.DELTA_NEUTRAL_VALIDATION).add(orderId)
                .add(underlyingConid).add(delta).add(price));
    }

    // ---------------------------------------------------------------------------------------
    // recorded chart series (the chart data store)

    public synchronized void add(int seriesId, String name, HighLowDataItem item, int index) {
        String key = seriesId + "/" + name;
        List items = (List) series.get(key);
        if (items == null) {
            series.put(key, items = new ArrayList());
        }
        if (index < 0 || index >= items.size()) {
            items.add(item);
        } else {
            items.add(index, item);
        }
    }

    public synchronized void reset(int seriesId, String name) {
        series.remove(seriesId + "/" + name);
    }

    public String toString() {
        return "HistoryStore[connection=" + connectionId + ", client=" + clientId + ", version=" + version
                + ", state=" + state + "]";
    }

    // ---------------------------------------------------------------------------------------
    // log

    private ApiLogger logger;

    /** The connection's logger, made on first use with the level the API settings give. */
    public synchronized ApiLogger getLogger() {
        if (logger == null) {
            logger = new ApiLogger(this);
        }
        return logger;
    }

    public void log(String message, int level) {
        log(message, null, level);
    }

    public void log(String message, Throwable throwable, int level) {
        getLogger().log(new LogEntry(message, throwable, level));
    }

    /** Tells the client that the order it placed under this id is cancelled. */
    public void onOrderCancelled(int orderId) {
        sendRequest(orderId, new OutgoingRequest(OutgoingRequest.ORDER_STATUS).add(orderId).add("Cancelled").add(0).add(0)
                .add(Double.MAX_VALUE).add(""));
    }

    // ---------------------------------------------------------------------------------------
    // the client's orders, contracts, executions and account

    /** Where this client's orders come from, for the session's order manager. */
    public trader.order.OrderSource getOrderSource() {
        return trader.order.OrderSource.API;
    }

    /** An order the client placed whose contract is being resolved. */
    public synchronized void addPendingOrder(PendingOrder order) {
        pendingOrders.put(Integer.valueOf(order.getOrderId()), order);
    }

    public synchronized void addSubscription(int id, Subscription subscription) {
        subscriptions.put(Integer.valueOf(id), subscription);
    }

    public synchronized Subscription removeSubscription(int id) {
        return (Subscription) subscriptions.remove(Integer.valueOf(id));
    }

    /**
     * A contract found for a contract details request: request id, contract id, symbol, security type,
     * expiry, strike, right, exchange, currency, local symbol, multiplier and the contract's name.
     */
    public void sendContractData(int requestId, Contract2 contract, jsecdef.SecDef definition) {
        sendRequest(requestId, new OutgoingRequest(OutgoingRequest.CONTRACT_DATA).add(requestId).add(contract.getConid())
                .add(contract.getSymbol()).add(codeOf(contract.getSecType())).add(contract.getExpiry())
                .add(contract.getStrike()).add(rightOf(contract.getRight())).add(contract.getExchange())
                .add(contract.getCurrency()).add(contract.getLocalSymbol()).add(contract.getMultiplier())
                .add(definition.getName()));
    }

    /**
     * An open order of the client: order id, contract id, symbol, security type, exchange, currency,
     * action, quantity, order type, limit price, aux price, account and status.
     */
    public void sendOpenOrder(Order order) {
        Contract2 contract = order.getContract();
        sendRequest(order.getApiOrderId(), new OutgoingRequest(OutgoingRequest.OPEN_ORDER).add(order.getApiOrderId())
                .add(contract != null ? contract.getConid() : 0).add(contract != null ? contract.getSymbol() : null)
                .add(contract != null ? codeOf(contract.getSecType()) : null).add(contract != null ? contract.getExchange() : null)
                .add(contract != null ? contract.getCurrency() : null).add(actionOf(order.getSide())).add(order.getQuantity())
                .add(order.getOrderType() != null ? order.getOrderType().getCode() : null).add(order.getLimitPrice())
                .add(order.getAuxPrice()).add(order.getAccount()).add(statusOf(order.getState())));
    }

    /** The status of each order last sent, so that an order's views refreshing send nothing new. */
    private final Map orderStatuses = new HashMap();

    /**
     * The status of one of the client's orders, when it changed: order id, status, filled, remaining,
     * average fill price and the server's text (a rejection's reason).
     */
    public void sendOrderStatus(Order order) {
        int filled = order.getFilled();
        OutgoingRequest status = new OutgoingRequest(OutgoingRequest.ORDER_STATUS).add(order.getApiOrderId())
                .add(statusOf(order.getState())).add(filled).add(Math.max(0, order.getQuantity() - filled))
                .add(order.averagePrice()).add(order.status());
        synchronized (orderStatuses) {
            if (status.toString().equals(orderStatuses.put(Integer.valueOf(order.getApiOrderId()), status.toString())))
                return;
        }
        sendRequest(order.getApiOrderId(), status);
    }

    /**
     * An execution: request id (-1 for a fill of the client's order as it comes), order id (the
     * client's, 0 for another order), contract id, symbol, security type, exchange, currency,
     * execution id, time, account, side, shares, price, cumulative quantity and average price.
     */
    public void sendExecution(int requestId, talrenex.ExecReportElement execution, Order order) {
        sendRequest(requestId, new OutgoingRequest(OutgoingRequest.EXECUTION_DATA).add(requestId)
                .add(order != null && order.getClientId() == clientId ? order.getApiOrderId() : 0).add(execution.getConid())
                .add(execution.getSymbol()).add(codeOf(execution.getSecType())).add(execution.getExchange())
                .add(execution.getCurrency()).add(execution.getExecId()).add(execution.getTimeText())
                .add(execution.getAccount()).add(actionOf(execution.getSide())).add(execution.getQuantity())
                .add(execution.getPrice()).add(execution.getVolume()).add(execution.getAvgPrice()));
    }

    public void sendExecutionEnd(int requestId) {
        sendRequest(requestId, new OutgoingRequest(OutgoingRequest.EXECUTION_DATA_END).add(requestId));
    }

    /** A value of the account feed: name, value, currency, account and the contract id of a position's value (0 for the account's). */
    public void sendAccountValue(jalrotor.AccountUpdate update) {
        sendRequest(-1, new OutgoingRequest(OutgoingRequest.ACCOUNT_VALUE).add(update.getKey()).add(update.getValue())
                .add(update.getCurrency()).add(update.getSpec().getAcctOrGroup()).add(update.getConid()));
    }

    /** The state as the client reads it: its name in words, PENDING_SUBMIT as PendingSubmit. */
    static String statusOf(jfix.FixOrderState state) {
        if (state == null)
            return "";
        StringBuffer sb = new StringBuffer();
        String[] words = state.name().split("_");
        for (int i = 0; i < words.length; i++)
            sb.append(words[i].charAt(0)).append(words[i].substring(1).toLowerCase());
        return sb.toString();
    }

    private static String actionOf(char side) {
        return side == '1' ? "BUY" : side == '2' || side == '5' || side == '6' ? "SELL" : "";
    }

    private static String codeOf(jfix.OrderType type) {
        return type != null ? type.getCode() : null;
    }

    private static String rightOf(char right) {
        return right == '1' ? "C" : right == '0' ? "P" : "";
    }
}
