package com.ib.nia.service;

import com.ib.jolt.ref.contract.ContractID;

public class PriceModelRequest {
    public PriceModelRequest(ContractID id) {
    }
}
