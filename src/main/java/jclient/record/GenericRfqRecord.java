/*
 * Holds a quote request's own values alongside the MarketData it wraps and exposes them through
 * read-only getters. Those values are position, cost, state flags, sequence, rank, margin,
 * exposure and date strings. The constructor passes the GENERIC_RFQ bid, ask, bid size and ask
 * size change kinds to RecordBase. isEditable returns false.
 */
package jclient.record;

import jclient.MarketData;

public class GenericRfqRecord extends RecordBase {

    /** The quote request's own values (not the market data's). */
    private double position;
    private double cost;
    private boolean active;
    private boolean locked;
    private boolean cancelable;
    private int sequence;
    private int rank;
    private boolean suspended;
    private double marginValue;
    private double exposure;
    /**
     * Dates are held as plain strings with no parsing and are null by default.
     */
    private String tradeDate;
    private String settlementDate;
    private String clearingDate;
    private String maturityDate;

    /**
     * Returning false reports this record to RecordBase as not editable.
     */
    @Override
    protected boolean isEditable() {
        return false;
    }

    public GenericRfqRecord(MarketData record) {
        // The four change kinds follow the base constructor's parameter order: bid, ask, bid size,
        // ask size.
        super(record, RecordChangeEnum.GENERIC_RFQ_BID, RecordChangeEnum.GENERIC_RFQ_ASK, RecordChangeEnum.GENERIC_RFQ_BID_SIZE, RecordChangeEnum.GENERIC_RFQ_ASK_SIZE);
    }

    public double getPosition() {
        return position;
    }

    public double getCost() {
        return cost;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public int getSequence() {
        return sequence;
    }

    public int getRank() {
        return rank;
    }

    public boolean isSuspended() {
        return suspended;
    }

    public double getMarginValue() {
        return marginValue;
    }

    public double getExposure() {
        return exposure;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public String getSettlementDate() {
        return settlementDate;
    }

    public String getClearingDate() {
        return clearingDate;
    }

    public String getMaturityDate() {
        return maturityDate;
    }
}
