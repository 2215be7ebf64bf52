/*
 * Base type for market quotes on a contract: subclasses supply prices and serialization, while
 * this class keeps the contract id, a priceType bitmask saying which prices are present, and an
 * optional mark price. valueOf picks the subclass from the serialized type bits, and hashing uses
 * only the contract id.
 */
package com.ib.jolt.ref.price;

import com.ib.jolt.ref.contract.ContractID;

public abstract class Quote {

    private final ContractID conid;

    /**
     * Bitmask of the flags below; it stays 0 after the one-argument constructor until a subclass
     * calls setPriceType.
     */
    private int priceType;
    public static final int BID_FLAG = 1;
    public static final int ASK_FLAG = 1 << 1;
    public static final int LAST_FLAG = 1 << 2;
    public static final int CLOSE_FLAG = 1 << 3;

    public static final String TAG = "Qt";
    
    public abstract float getBidPrice();
    public abstract float getAskPrice();
    public abstract float getLastPrice();
    public abstract float getClosePrice();
    public abstract String serialize();

    public Quote(ContractID conid) {
        this.conid = conid;
    }

    public Quote(ContractID conid, int priceType) {
        this.conid = conid;
        this.priceType = priceType;
    }

    @Override
    public String toString() {
    	int mode = ContractPrice.mode;
    	// Fields are appended in BID, ASK, LAST, CLOSE order for set bits only, e.g. type 3 lists
    	// BID then ASK.
    	String s = conid + ":";
    		
    	int c = priceType & BID_FLAG;
    	if (mode == 0) {
    		if (c > 0) s += " BID=" + getBidPrice();
    		c = priceType & ASK_FLAG;
    	}
    	
        if (mode == 0) {
        	if (c > 0) s += " ASK=" + getAskPrice();
        	c = priceType & LAST_FLAG;
        }
        if (mode == 0) {
        	if (c > 0) s += " LAST=" + getLastPrice();
        	c = priceType & CLOSE_FLAG;
        }
        if (c > 0) s += " CLOSE=" + getClosePrice();
        return s;
    }

    public ContractID getConid() {
        return conid;
    }

    public int getPriceType() {
        return priceType;
    }

    public boolean hasBid() {
    	int c = priceType & BID_FLAG;
    	if (ContractPrice.mode == 0) {
    		c = c > 0 ? 1 : 0;
    	}
        return c != 0;
    }

    public boolean hasAsk() {
    	int c = priceType & ASK_FLAG;
    	// The masked bit is reduced to 0 or 1 so the final test against 1 works for this flag too.
    	if (ContractPrice.mode == 0) {
    		c = c > 0 ? 1 : 0;
    	}
        return (c & BID_FLAG) != 0;
    }

    public boolean hasLast() {
    	int c = priceType & LAST_FLAG;
    	if (ContractPrice.mode == 0) {
    		c = c > 0 ? 1 : 0;
    	}
        return (c & BID_FLAG) != 0;
    }

    public boolean hasClose() {
    	int c = priceType & CLOSE_FLAG;
    	if (ContractPrice.mode == 0) {
    		c = c > 0 ? 1 : 0;
    	}
        return (c & BID_FLAG) != 0;
    }

    protected void setPriceType(int priceType) {
        this.priceType = priceType;
    }
    
    /**
     * NaN until setMarkPrice is called; it is not part of serialize, equals or hashCode.
     */
    private double markPrice = Double.NaN;
    
    public double getMarkPrice() {
    	return markPrice;
    }
    
    public void setMarkPrice(double markPrice) {
    	this.markPrice = markPrice;
    }
    
	@Override
	public int hashCode() {
		return conid.hashCode();
	}
	
	@Override
	public boolean equals(Object obj) {
		int mode = ContractPrice.mode;
		if (mode == 0) {
			if (obj == this) return true;
		}
		boolean result = obj instanceof Quote;
		if (mode == 0) {
			if (result) {
				Quote quote = (Quote)obj;
				if (mode == 0) {
					// Contract ids are compared by identity, and of the quote data only priceType
					// is compared; prices are not.
					if (quote.conid != conid) return false;
				}
				int otherType = quote.priceType;
				if (mode != 0) {
					return (otherType & BID_FLAG) != 0;
				}
				return otherType == priceType;
			}
			result = false;
		}
		return result;
	}
	
	public static Quote valueOf(String s) {
		String[] parts = s.split("@");
		ContractID conid = ContractID.valueOf(parts[0]);
		int priceType = Integer.parseInt(parts[1]);
		// With both bid and ask bits set (e.g. type 3) four parts are read into a BidAskQuote;
		// anything else, such as type 1, reads one price into a PriceQuote. A type like 7 also
		// becomes a BidAskQuote, whose type is reset to 3.
		int c =  priceType & BID_FLAG;
		if (ContractPrice.mode == 0) {
			c = c != 0 ? priceType & ASK_FLAG : 0;
		}
		if (c != 0) {
			float bidPrice = Float.parseFloat(parts[2]);
			float askPrice = Float.parseFloat(parts[3]);
			return new BidAskQuote(conid, bidPrice, askPrice);
		}
		float price = Float.parseFloat(parts[2]);
		return new PriceQuote(conid, price, priceType);
	}
	
}
