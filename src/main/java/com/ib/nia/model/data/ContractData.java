package com.ib.nia.model.data;

import com.ib.jolt.ref.contract.ContractID;

/**
 * The latest model price of a contract as its subscribers receive it.
 */
public class ContractData extends PriceEntry {
    public ContractData(long timestamp, ContractID contractId, double price) {
        super(timestamp, contractId, price);
    }
}
