/*
 * Time data tied to one contract id, which the dividend schedules extend and use when they print
 * and report.
 */
package com.ib.jolt.ref.dividend;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.time.TimeData;

/**
 * Dividend data of one contract.
 */
public class DividendData extends TimeData {

    private final ContractID contractId;

    public DividendData(ContractID contractId) {
        this.contractId = contractId;
    }

    public ContractID getContractId() {
        return contractId;
    }
}
