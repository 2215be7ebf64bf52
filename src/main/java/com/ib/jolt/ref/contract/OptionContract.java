/*
 * An option on a base contract. Its base, strike, expiry, multiplier and right are held in final
 * fields set by the constructor and read through getters. FopContract and WarCantract build on it.
 */
package com.ib.jolt.ref.contract;

import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.ref.time.Expiry;

import java.math.BigDecimal;

/**
 * An option on a base contract.
 */
public class OptionContract extends Contract {

    /**
     * Whether the option gives the right to buy the base or to sell it.
     */
    public static enum Right {
        CALL, PUT
    }

    /**
     * When the option may be exercised: at any time up to expiry, or only at expiry.
     */
    public static enum ExStyle {
        AMERICAN, EUROPEAN
    }

    private final Contract base;
    private final BigDecimal strike;
    private final Expiry expiry;
    private final BigDecimal multiplier;
    private final Right right;

    public OptionContract(ContractID contractID, String symbol, Currency currency, Contract base, BigDecimal strike,
            Expiry expiry, BigDecimal multiplier, Right right, ExStyle exStyle) {
        super(contractID, symbol, currency);
        this.base = base;
        this.strike = strike;
        this.expiry = expiry;
        this.multiplier = multiplier;
        this.right = right;
    }

    public Contract getBase() {
        return base;
    }

    public BigDecimal getStrike() {
        return strike;
    }

    public Expiry getExpiry() {
        return expiry;
    }

    public BigDecimal getMultiplier() {
        return multiplier;
    }

    public Right getRight() {
        return right;
    }
}
