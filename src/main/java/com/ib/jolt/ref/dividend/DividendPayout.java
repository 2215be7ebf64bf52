package com.ib.jolt.ref.dividend;

import com.ib.jolt.ref.time.Expiry;

/**
 * The amount a dividend pays and the day it is paid, if known.
 */
public class DividendPayout {

    private final double amount;
    private final Expiry payDate;

    public DividendPayout(double amount, Expiry payDate) {
        this.amount = amount;
        this.payDate = payDate;
    }

    public double getAmount() {
        return amount;
    }

    public Expiry getPayDate() {
        return payDate;
    }

    @Override
    public String toString() {
        return amount + (payDate != null ? "@" + payDate : "");
    }
}
