package com.ib.nia.service;

import com.ib.jolt.ref.contract.ContractID;

import java.util.Map;

/**
 * Asks for the pricing results of a contract; the results come by contract id. The quote its
 * callers hand in (bid, ask and their time) is not used.
 */
public abstract class SnapshotRequest extends ServiceRequest {
    public SnapshotRequest(ContractID id, double bid, double ask, long timeStamp) {
        super(id);
    }

    public abstract void onUpdate(Map results);
}
