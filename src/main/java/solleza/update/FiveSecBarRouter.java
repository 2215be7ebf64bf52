package solleza.update;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import jclient.Contract2;

import jutils.StringUtils;

import solleza.data.HighLowDataItem;
import solleza.settings.TimingOptions;

/**
 * Routes the 5-second bars of one real-time query (ticker id) to its observers: the contracts that
 * share the query, its source type (trades, midpoint, bid, ask...) and whether it covers regular
 * trading hours only.
 */
public class FiveSecBarRouter extends Observable {
    private final List contracts = new ArrayList();
    private int sourceType;
    private boolean rthOnly;
    private Integer tickerId;
    private String queryId;
    /** Set once observers have been told of a bar. */
    private boolean notified;

    public int getSourceType() {
        return sourceType;
    }

    public boolean isRthOnly() {
        return rthOnly;
    }

    public Integer getTickerId() {
        return tickerId;
    }

    public String getQueryId() {
        return queryId;
    }

    /** The query is sent again under a new ticker id and query text. */
    public void setTickerId(int tickerId, String queryId) {
        this.tickerId = Integer.valueOf(tickerId);
        this.queryId = queryId;
    }

    /** A contract that shares this query; each is held once. */
    public void addContract(Contract2 contract) {
        if (contract != null && !contracts.contains(contract)) {
            contracts.add(contract);
        }
    }

    public boolean matches(Contract2 contract) {
        return contracts.contains(contract);
    }

    public int getContractCount() {
        return contracts.size();
    }

    /** Another source type or hours setting needs a query of its own. */
    public boolean parametersDiffer(int sourceType, boolean rthOnly) {
        return this.sourceType != sourceType || this.rthOnly != rthOnly;
    }

    /** Every source but trades is made of quotes. */
    public boolean isQuoteBased() {
        return sourceType != TimingOptions.TRADES.getId();
    }

    /** Hands a finished bar to the observers later, on the event thread. */
    public void publish(HighLowDataItem item) {
        StringUtils.runLater(new NotifyTask(this, item));
    }

    static void markChanged(FiveSecBarRouter router) {
        router.setChanged();
    }

    static void setNotified(FiveSecBarRouter router, boolean notified) {
        router.notified = notified;
    }

    /** The contract the query was made for: the first that shares it. */
    public Contract2 getOwner() {
        return contracts.isEmpty() ? null : (Contract2) contracts.get(0);
    }

    /** A router of the registry for the contract's query under the tag: its source type and hours, named by showText. */
    public FiveSecBarRouter(FiveSecRouterRegistry registry, Contract2 contract, int sourceType, int tag, double minDelta,
            boolean rthOnly, String showText) {
        this.sourceType = sourceType;
        this.rthOnly = rthOnly;
        addContract(contract);
        setTickerId(tag, showText);
    }

    /**
     * A bar of the 5 seconds from the time (ms): its factors are open, high, low and close (8 bytes
     * each) and the volume (8 bytes), most significant byte first.
     */
    public void update(long time, byte[] factors) {
        java.nio.ByteBuffer in = java.nio.ByteBuffer.wrap(factors);
        if (factors.length < 40) {
            StringUtils.logError("5 second bar of " + factors.length + " bytes for " + queryId);
            return;
        }
        double open = in.getDouble();
        double high = in.getDouble();
        double low = in.getDouble();
        double close = in.getDouble();
        long volume = in.getLong();
        java.util.Date start = new java.util.Date(time);
        java.util.Date end = new java.util.Date(time + 5000L);
        publish(new HighLowDataItem(high, low, open, close, volume, Integer.MAX_VALUE, 1, (high + low + close) / 3, start, end, end,
                true, 5000L, 5000L, 1));
    }
}
