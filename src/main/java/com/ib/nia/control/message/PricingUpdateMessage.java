package com.ib.nia.control.message;

import com.ib.nia.model.task.PricingTask;

import java.util.ArrayList;
import java.util.List;

/**
 * New prices of the contracts of a task, as a list of price entries.
 */
public class PricingUpdateMessage {
    private final List prices;

    public PricingUpdateMessage(long timestamp, PricingTask source, int requestId, List prices) {
        this.prices = new ArrayList(prices);
    }

    public List getPrices() {
        return prices;
    }
}
