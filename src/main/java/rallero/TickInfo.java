package rallero;

import jccp.MarketDataType;

/**
 * What a local tick tag stands for: the contract or generic tick it feeds, the kind of market
 * data, where it comes from and the request that asked for it.
 */
public class TickInfo {
    private final TickTarget target;
    private final MarketDataType marketDataType;
    private final String source;
    private final int requestId;
    private final boolean serverTagged;

    public TickInfo(TickTarget target, MarketDataType marketDataType, String source, int requestId,
            boolean serverTagged) {
        this.target = target;
        this.marketDataType = marketDataType;
        this.source = source;
        this.requestId = requestId;
        this.serverTagged = serverTagged;
    }

    public TickTarget getTarget() {
        return target;
    }

    public MarketDataType getMarketDataType() {
        return marketDataType;
    }

    public String getSource() {
        return source;
    }

    public int getRequestId() {
        return requestId;
    }

    /** True when the generic tick already carries the server's tag. */
    public boolean isServerTagged() {
        return serverTagged;
    }
}
