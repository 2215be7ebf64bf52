package jclient.record;

import jclient.MarketData;

public class GenericRfqRecord extends RecordBase {

    /** The quote request's own values, as its updates give them (not the market data's). */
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
    private String tradeDate;
    private String settlementDate;
    private String clearingDate;
    private String maturityDate;

    @Override
    protected boolean isEditable() {
        return false;
    }

    public GenericRfqRecord(MarketData record) {
        // Registers the four generic RFQ change kinds for bid, ask and their sizes.
        super(record, RecordChangeEnum.GENERIC_RFQ_BID, RecordChangeEnum.GENERIC_RFQ_ASK, RecordChangeEnum.GENERIC_RFQ_BID_SIZE, RecordChangeEnum.GENERIC_RFQ_ASK_SIZE);
    }

    public double getPosition() {
        return position;
    }

    public void setPosition(double value) {
        position = value;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double value) {
        cost = value;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean value) {
        active = value;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean value) {
        locked = value;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean value) {
        cancelable = value;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int value) {
        sequence = value;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int value) {
        rank = value;
    }

    public boolean isSuspended() {
        return suspended;
    }

    public void setSuspended(boolean value) {
        suspended = value;
    }

    public double getMarginValue() {
        return marginValue;
    }

    public void setMarginValue(double value) {
        marginValue = value;
    }

    public double getExposure() {
        return exposure;
    }

    public void setExposure(double value) {
        exposure = value;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(String value) {
        tradeDate = value;
    }

    public String getSettlementDate() {
        return settlementDate;
    }

    public void setSettlementDate(String value) {
        settlementDate = value;
    }

    public String getClearingDate() {
        return clearingDate;
    }

    public void setClearingDate(String value) {
        clearingDate = value;
    }

    public String getMaturityDate() {
        return maturityDate;
    }

    public void setMaturityDate(String value) {
        maturityDate = value;
    }

    /** Drops the values of the last quote request. */
    @Override
    public void reset() {
        super.reset();
        position = 0;
        cost = 0;
        active = false;
        locked = false;
        cancelable = false;
        sequence = 0;
        rank = 0;
        suspended = false;
        marginValue = 0;
        exposure = 0;
        tradeDate = null;
        settlementDate = null;
        clearingDate = null;
        maturityDate = null;
    }
}
