package com.ib.nia.control.message;

import com.ib.nia.model.task.PricingTask;

import java.util.HashMap;
import java.util.Map;

/**
 * New pricing results of the contracts of a task, by contract id.
 */
public class PriceBatchMessage {
    private final long timestamp;
    private final PricingTask source;
    private final int requestId;
    private final Map results;

    public PriceBatchMessage(long timestamp, PricingTask source, int requestId, Map results) {
        this.timestamp = timestamp;
        this.source = source;
        this.requestId = requestId;
        this.results = new HashMap(results);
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

    public Map getResults() {
        return results;
    }
}
