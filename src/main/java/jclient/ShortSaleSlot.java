/*
 * Holds one short-sale allocation for a symbol and account: its size counters, the source and
 * hedge type codes, a designated location and an exempt reason. reduceSizes lowers all four
 * counters together. copy and clone give a new slot with the same identity and classification but
 * zeroed counters. Only the source, hedge, location and exempt reason fields are non-transient, so
 * Java serialization keeps just those.
 */
package jclient;

import jxmlable.DontObfuscate;

public class ShortSaleSlot implements Cloneable, DontObfuscate {
	public static final int SOURCE_OWN = 0;
	public static final int SOURCE_CLIENT = 1;
	public static final int SOURCE_OTHER = 2;
	
	/**
	 * Hedge type codes for m_hedgeType; setHedgeType accepts any int, not only these.
	 */
	public static final int HEDGE_NONE = 0;
	public static final int HEDGE_MARKET_MAKER = 1;
	public static final int HEDGE_OTHER = 2;
	public static final int HEDGE_DELTA = 4;
	
	private transient String symbol;
    private transient int size;
    private transient int oldSize = 0;
    private transient int confirmed = 0;
    private transient String account;
    private transient int pendingSize = 0;
    private int m_sourceType = 0;
    private int m_hedgeType = 0;
    private String m_designatedLocation;
    private ExemptReason m_exemptReason = ExemptReason.NONE;
    
    public String getSymbol() {
		return symbol;
	}

	public int getSourceType() {
		return m_sourceType;
	}

	public int getHedgeType() {
		return m_hedgeType;
	}

	public String getAccount() {
		return account;
	}

	public String getDesignatedLocation() {
		return m_designatedLocation;
	}
	
	public int getSize() {
		return size;
	}

	public int getOldSize() {
		return oldSize;
	}

	public int getConfirmed() {
		return confirmed;
	}

	public int getPendingSize() {
		return pendingSize;
	}

	public ExemptReason getExemptReason() {
		return m_exemptReason;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}
	
	public void setSourceType(int sourceType) {
		this.m_sourceType = sourceType;
	}
	
	public void setAccount(String account) {
		this.account = account;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setOldSize(int oldSize) {
		this.oldSize = oldSize;
	}

	public void setConfirmed(int confirmed) {
		this.confirmed = confirmed;
	}

	public void setHedgeType(int hedgeType) {
		this.m_hedgeType = hedgeType;
	}

	public void setDesignatedLocation(String designatedLocation) {
		this.m_designatedLocation = designatedLocation;
	}

	public void setPendingSize(int pendingSize) {
		this.pendingSize = pendingSize;
	}

	public void setExemptReason(ExemptReason exemptReason) {
		this.m_exemptReason = exemptReason;
	}

	public ShortSaleSlot() {
    	// The no-argument form gives an empty symbol and account and an exempt reason of NONE.
    	this("", "", false);
    }
    
    public ShortSaleSlot(String symbol, String account, boolean needReason) {
    	this.symbol = symbol;
    	this.account = account;
    	m_exemptReason = needReason ? ExemptReason.REASON_NEEDED : ExemptReason.NONE;
    }

    /**
     * Subtracts qty from each counter and clamps each at zero: with size 5, confirmed 2 and qty 3,
     * size becomes 2 and confirmed becomes 0. A negative qty raises the counters instead.
     */
    public void reduceSizes(int qty) {
		size -= qty;
		oldSize -= qty;
		confirmed -= qty;
		pendingSize -= qty;
		size = Math.max(size, 0);
		oldSize = Math.max(oldSize, 0);
		confirmed = Math.max(confirmed, 0);
		pendingSize = Math.max(pendingSize, 0);
    }
    
    public ShortSaleSlot copy() {
    	// The exempt reason is rebuilt from reasonNeeded(), so the copy holds only REASON_NEEDED
    	// or NONE. Size, old size, confirmed and pending size stay at 0.
    	ShortSaleSlot copy = new ShortSaleSlot(symbol, account, m_exemptReason.reasonNeeded());
    	copy.m_sourceType = m_sourceType;
    	copy.m_designatedLocation = m_designatedLocation;
    	copy.m_hedgeType = m_hedgeType;
    	return copy;
    }

    @Override
    public String toString() {
    	// Pending size and exempt reason are not included.
    	StringBuilder sb = new StringBuilder();
    	sb.append("Symbol[").append(symbol);
    	sb.append("] sorceType[").append( m_sourceType);
    	sb.append("] Account[").append( account);
    	sb.append("] Size[").append( size);
    	sb.append("] Confirmed[").append( confirmed);
    	sb.append("] Old Size[").append( oldSize);
    	sb.append("] HedgeType[").append( m_hedgeType);
    	sb.append("] Location[").append( m_designatedLocation);
    	sb.append("]");
    	return sb.toString();
    }
    
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Returns copy(), so the clone has zeroed counters and no CloneNotSupportedException is
		// thrown here.
		return copy();
	}
}
