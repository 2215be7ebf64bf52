package com.ib.nia.service;

import com.ib.jolt.ref.contract.ContractID;

public class SnapshotRequest {
    public SnapshotRequest(ContractID id, double bid, double ask, long timeStamp) {
    }
}
