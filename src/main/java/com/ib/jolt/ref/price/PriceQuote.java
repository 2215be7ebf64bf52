/*
 * Quote holding one price whose meaning comes from the priceType bits; serialize writes
 * conid@type@price, which Quote.valueOf reads back.
 */
package com.ib.jolt.ref.price;

import com.ib.jolt.ref.contract.ContractID;

public class PriceQuote extends Quote {

    private final float price;

    public PriceQuote(ContractID conid, float price, int priceType) {
        super(conid, priceType);
        this.price = price;
    }

    @Override
    public String serialize() {
        return getConid() + "@" + getPriceType() + "@" + price;
    }

    @Override
    public float getBidPrice() {
    	if (ContractPrice.mode == 0) {
    		// Each getter returns the price only if its flag bit is set, else NaN; e.g. type 4
    		// (LAST_FLAG) gives a last price but NaN for bid, ask and close.
    		return (getPriceType() & BID_FLAG) > 0 ? price : Float.NaN;
    	}
    	return price;
    }

    @Override
    public float getAskPrice() {
    	if (ContractPrice.mode == 0) {
    		return (getPriceType() & ASK_FLAG) > 0 ? price : Float.NaN;
    	}
        return price;
    }

    @Override
    public float getLastPrice() {
    	if (ContractPrice.mode == 0) {
    		return (getPriceType() & LAST_FLAG) > 0 ? price : Float.NaN;
    	}
    	return price;
    }

    @Override
    public float getClosePrice() {
    	if (ContractPrice.mode == 0) {
    		return (getPriceType() & CLOSE_FLAG) > 0 ? price : Float.NaN;
    	}
        return price;
    }
}
