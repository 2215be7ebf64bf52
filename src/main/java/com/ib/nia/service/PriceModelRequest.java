package com.ib.nia.service;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.model.PriceModel;

/**
 * Asks for the price model of a contract, set up from its reference data, once the contract is
 * known.
 */
public abstract class PriceModelRequest extends ServiceRequest {
    public PriceModelRequest(ContractID id) {
        super(id);
    }

    public abstract void onPriceModel(PriceModel model);
}
