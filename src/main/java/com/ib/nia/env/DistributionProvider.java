package com.ib.nia.env;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.price.PriceDistributionIf;

/**
 * Gives the price distribution of the underlying of a contract at an expiry (yyyyMMdd), or null.
 */
public interface DistributionProvider {
    PriceDistributionIf getDistribution(ContractID contract, String expiry);
}
