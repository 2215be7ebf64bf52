/*
 * A warrant built exactly like an option. The constructor passes every argument to OptionContract,
 * so base, strike, expiry, multiplier and right are read through its getters.
 */
package com.ib.jolt.ref.contract;

import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.ref.time.Expiry;

import java.math.BigDecimal;

/**
 * A warrant: priced like an option on its base.
 */
public class WarCantract extends OptionContract {

    public WarCantract(ContractID contractID, String symbol, Currency currency, Contract base, BigDecimal strike,
            Expiry expiry, BigDecimal multiplier, Right right, ExStyle exStyle) {
        super(contractID, symbol, currency, base, strike, expiry, multiplier, right, exStyle);
    }
}
