package rallero;

import java.util.ArrayList;

import jccp.MarketDataType;

/**
 * The contracts that ticks of one server tag went to, with the data type and request of the
 * first of them.
 */
public class ContractList extends ArrayList {
    private final MarketDataType marketDataType;
    private final int requestId;

    public ContractList(MarketDataType marketDataType, int requestId) {
        this.marketDataType = marketDataType;
        this.requestId = requestId;
    }

    public MarketDataType getMarketDataType() {
        return marketDataType;
    }

    public int getRequestId() {
        return requestId;
    }
}
