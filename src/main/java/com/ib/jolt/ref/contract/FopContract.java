/*
 * An option whose base must be a future. The constructor takes a FutureContract and passes
 * everything to OptionContract, so the fields and getters are the same.
 */
package com.ib.jolt.ref.contract;

import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.ref.time.Expiry;

import java.math.BigDecimal;

/**
 * An option on a future.
 */
public class FopContract extends OptionContract {

    public FopContract(ContractID contractID, String symbol, Currency currency, FutureContract base, BigDecimal strike,
            Expiry expiry, BigDecimal multiplier, Right right, ExStyle exStyle) {
        super(contractID, symbol, currency, base, strike, expiry, multiplier, right, exStyle);
    }
}
