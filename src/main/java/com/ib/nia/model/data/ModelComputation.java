package com.ib.nia.model.data;

/**
 * A model price computed for a contract together with the params behind it.
 */
public class ModelComputation extends PriceRecord {
    private final double modelPrice;
    private final ModelParams params;

    public ModelComputation(long timestamp, double modelPrice, ModelParams params) {
        super(timestamp);
        this.modelPrice = modelPrice;
        this.params = params;
    }

    public double getModelPrice() {
        return modelPrice;
    }

    public ModelParams getParams() {
        return params;
    }
}
