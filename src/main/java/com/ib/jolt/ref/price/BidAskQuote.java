/*
 * Quote carrying both a bid and an ask price; its type is fixed to both flags (3), so
 * Quote.valueOf reads its serialized form conid@3@bid@ask back into a BidAskQuote.
 */
package com.ib.jolt.ref.price;

import com.ib.jolt.ref.contract.ContractID;

public class BidAskQuote extends Quote {

    private final float bidPrice;
    private final float askPrice;

    public BidAskQuote(ContractID conid, float bidPrice, float askPrice) {
        super(conid);
        this.bidPrice = bidPrice;
        this.askPrice = askPrice;
        setPriceType(BID_FLAG | ASK_FLAG);
    }

    @Override
    public float getBidPrice() {
        return bidPrice;
    }

    @Override
    public float getAskPrice() {
        return askPrice;
    }

    /**
     * Last and close aren't held, so both read as NaN.
     */
    @Override
    public float getLastPrice() {
        return Float.NaN;
    }

    @Override
    public float getClosePrice() {
        return Float.NaN;
    }

    @Override
    public String serialize() {
        return getConid() + "@" + getPriceType() + "@" + bidPrice + "@" + askPrice;
    }
}
