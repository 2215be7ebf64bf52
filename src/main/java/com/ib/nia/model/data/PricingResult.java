/*
 * Every field is fixed at construction except the key, which stays null until setKey is called;
 * ContractState.update sets it to the contract id right after building the result.
 */
package com.ib.nia.model.data;

import com.ib.jolt.ref.contract.ContractID;

/**
 * The outcome of pricing one contract: price, underlying price, model, volatility and params. The
 * key names the contract once the result is handed out.
 */
public class PricingResult extends PriceRecord {
    private final double price;
    private final double underPrice;
    private final String modelId;
    private final VolatilityInfo volatility;
    private final ModelParams params;
    private ContractID key;

    public PricingResult(long timestamp, double price, double underPrice, String modelId,
            VolatilityInfo volatility, ModelParams params) {
        super(timestamp);
        this.price = price;
        this.underPrice = underPrice;
        this.modelId = modelId;
        this.volatility = volatility;
        this.params = params;
    }

    public double getPrice() {
        return price;
    }

    public double getUnderPrice() {
        return underPrice;
    }

    public String getModelId() {
        return modelId;
    }

    public VolatilityInfo getVolatility() {
        return volatility;
    }

    public ModelParams getParams() {
        return params;
    }

    /**
     * Delegates to the params, so a result built with null params throws here.
     */
    public Greeks getGreeks() {
        return params.getGreeks();
    }

    public ContractID getKey() {
        return key;
    }

    public void setKey(ContractID key) {
        this.key = key;
    }
}
