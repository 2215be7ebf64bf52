package com.ib.nia.control.message;

import com.ib.nia.model.task.PricingTask;

import java.util.ArrayList;
import java.util.List;

/**
 * New prices of the contracts of a task, as a list of price entries.
 */
public class PricingUpdateMessage {
    private final long timestamp;
    private final PricingTask source;
    private final int requestId;
    private final List prices;

    public PricingUpdateMessage(long timestamp, PricingTask source, int requestId, List prices) {
        this.timestamp = timestamp;
        this.source = source;
        this.requestId = requestId;
        this.prices = new ArrayList(prices);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public PricingTask getSource() {
        return source;
    }

    public int getRequestId() {
        return requestId;
    }

    public List getPrices() {
        return prices;
    }
}
