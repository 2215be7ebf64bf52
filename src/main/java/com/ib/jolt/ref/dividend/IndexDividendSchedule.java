package com.ib.jolt.ref.dividend;

import com.ib.jolt.ref.contract.ContractID;

/**
 * The dividend schedule of an index.
 */
public class IndexDividendSchedule extends DividendSchedule {

    public IndexDividendSchedule(ContractID contractId) {
        super(contractId);
    }
}
