/*
 * Carries a price distribution together with the pricing task it was found for. DistributionBus
 * reads that task's contracts to decide which groups receive the distribution.
 */
package com.ib.nia.control.message;

import com.ib.jolt.ref.price.PriceDistributionIf;
import com.ib.nia.model.task.PricingTask;

/**
 * A price distribution found for the contracts of a task.
 */
public class DistributionMessage {
    private final PricingTask source;
    private final PriceDistributionIf distribution;

    public DistributionMessage(long timestamp, PricingTask source, PriceDistributionIf distribution) {
        this.source = source;
        this.distribution = distribution;
    }

    public PricingTask getSource() {
        return source;
    }

    public PriceDistributionIf getDistribution() {
        return distribution;
    }
}
