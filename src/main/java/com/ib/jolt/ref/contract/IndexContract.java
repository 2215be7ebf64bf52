/*
 * An index contract that keeps only the id, symbol and currency held by Contract.
 */
package com.ib.jolt.ref.contract;

import com.ib.jolt.ref.interest.Currency;

public class IndexContract extends Contract {

    public IndexContract(ContractID contractID, String symbol, Currency currency) {
        super(contractID, symbol, currency);
    }
}
