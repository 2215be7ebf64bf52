package com.ib.nia.model;

import com.ib.jolt.ref.contract.Contract;
import com.ib.jolt.ref.contract.OptionContract;

/**
 * Makes the price model of a contract: a Black-Scholes model set to the option's strike and right.
 */
public class ModelFactory {
    private static final ModelFactory INSTANCE = new ModelFactory();

    public static ModelFactory getInstance() {
        return INSTANCE;
    }

    public PriceModel createModel(Contract contract) {
        PriceModel model = new PriceModel();
        if (contract instanceof OptionContract) {
            OptionContract option = (OptionContract) contract;
            model.setStrike(option.getStrike() == null ? Double.NaN : option.getStrike().doubleValue());
            model.setRight(option.getRight());
        }
        return model;
    }
}
