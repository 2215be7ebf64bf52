/*
 * A future that keeps a strike and an expiry beside the contract's id, symbol and currency. Both
 * are set once in the constructor and read back through getters.
 */
package com.ib.jolt.ref.contract;

import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.ref.time.Expiry;

import java.math.BigDecimal;

/**
 * A future on a base contract.
 */
public class FutureContract extends Contract {

    private final BigDecimal strike;
    private final Expiry expiry;

    public FutureContract(ContractID contractID, String symbol, Currency currency, Contract base, BigDecimal strike, Expiry expiry) {
        super(contractID, symbol, currency);
        this.strike = strike;
        this.expiry = expiry;
    }

    public BigDecimal getStrike() {
        return strike;
    }

    public Expiry getExpiry() {
        return expiry;
    }
}
