package com.ib.nia.service;

import com.ib.jolt.ref.contract.ContractID;

import java.util.Map;

/**
 * Asks for the pricing results of a contract whose quote is given: bid, ask and their time. The
 * results come by contract id.
 */
public abstract class SnapshotRequest extends ServiceRequest {
    private final double bid;
    private final double ask;
    private final long timeStamp;

    public SnapshotRequest(ContractID id, double bid, double ask, long timeStamp) {
        super(id);
        this.bid = bid;
        this.ask = ask;
        this.timeStamp = timeStamp;
    }

    public double getBid() {
        return bid;
    }

    public double getAsk() {
        return ask;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public abstract void onUpdate(Map results);
}
