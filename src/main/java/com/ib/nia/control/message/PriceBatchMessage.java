package com.ib.nia.control.message;

import com.ib.nia.model.task.PricingTask;

import java.util.HashMap;
import java.util.Map;

/**
 * New pricing results of the contracts of a task, by contract id.
 */
public class PriceBatchMessage {
    private final Map results;

    public PriceBatchMessage(long timestamp, PricingTask source, int requestId, Map results) {
        this.results = new HashMap(results);
    }

    public Map getResults() {
        return results;
    }
}
