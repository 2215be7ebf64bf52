/*
 * Adds a contract id and price to the timestamped record; toString prints them as
 * id=price@timestamp, so a price of 1.5 at time 1000 shows as the id followed by =1.5@1000.
 */
package com.ib.nia.model.data;

import com.ib.jolt.ref.contract.ContractID;

/**
 * A model price of one contract at a time.
 */
public class PriceEntry extends PriceRecord {
    private final ContractID contractId;
    private final double price;

    public PriceEntry(long timestamp, ContractID contractId, double price) {
        super(timestamp);
        this.contractId = contractId;
        this.price = price;
    }

    public ContractID getContractId() {
        return contractId;
    }

    public double getPrice() {
        return price;
    }

    public String toString() {
        return contractId + "=" + price + "@" + getTimestamp();
    }
}
