/*
 * An ex-date paired with a payout, both fixed at construction. toString joins them as
 * exDate:payout, and each part is printed by its own toString.
 */
package com.ib.jolt.ref.dividend;

import com.ib.jolt.ref.time.Expiry;

/**
 * One dividend: its ex-date and its payout.
 */
public class DividendEntry {

    private final Expiry exDate;
    private final DividendPayout payout;

    public DividendEntry(Expiry exDate, DividendPayout payout) {
        this.exDate = exDate;
        this.payout = payout;
    }

    public Expiry getExDate() {
        return exDate;
    }

    public DividendPayout getPayout() {
        return payout;
    }

    @Override
    public String toString() {
        return exDate + ":" + payout;
    }
}
