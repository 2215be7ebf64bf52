/*
 * Exposes a quote request's own values through the RecordAdapter interface. Most getters read from
 * the GenericRfqRecord that the wrapped MarketData returns, not from the market data itself.
 * Settings come from one shared default MarketStats instead of the contract. Several overrides map
 * onto differently named flags: isBuy reads isPending, isSell reads isFrozen, isHedged reads
 * isExpired and isPartial reads isClosed. Getters that are not overridden fall back to the base
 * class and read the market data directly.
 */
package jclient.record;

import jclient.MarketStats;
import jclient.MarketData;

public class GenericRfqAdapter extends RecordAdapter {

    /**
     * One instance is shared by every adapter of this type, and getSettings returns it whatever
     * the record's contract.
     */
    private static final MarketStats defaultSettings = new MarketStats();

    /**
     * The record is fetched from the market data again on every call rather than cached in the
     * adapter.
     */
    private GenericRfqRecord getRfqRecord() {
        return getRecord().getRfqRecord();
    }

    public GenericRfqAdapter(MarketData record) {
        super(record);
    }

    @Override
    public MarketStats getSettings() {
        return defaultSettings;
    }

    @Override
    public double getPosition() {
        return getRfqRecord().getPosition();
    }

    @Override
    public double getCost() {
        return getRfqRecord().getCost();
    }

    @Override
    public boolean isActive() {
        return getRfqRecord().isActive();
    }

    @Override
    public boolean isLocked() {
        return getRfqRecord().isLocked();
    }

    @Override
    public boolean isBuy() {
        return getRfqRecord().isPending();
    }

    @Override
    public boolean isSell() {
        return getRfqRecord().isFrozen();
    }

    @Override
    public boolean isCancelable() {
        return getRfqRecord().isCancelable();
    }

    @Override
    public int getSequence() {
        return getRfqRecord().getSequence();
    }

    @Override
    public int getRank() {
        return getRfqRecord().getRank();
    }

    @Override
    public boolean isHedged() {
        return getRfqRecord().isExpired();
    }

    @Override
    public boolean isPartial() {
        return getRfqRecord().isClosed();
    }

    @Override
    public boolean isSuspended() {
        return getRfqRecord().isSuspended();
    }

    @Override
    public double getMarginValue() {
        return getRfqRecord().getMarginValue();
    }

    @Override
    public double getExposure() {
        return getRfqRecord().getExposure();
    }

    @Override
    public String getTradeDate() {
        return getRfqRecord().getTradeDate();
    }

    @Override
    public String getSettlementDate() {
        return getRfqRecord().getSettlementDate();
    }

    @Override
    public String getClearingDate() {
        return getRfqRecord().getClearingDate();
    }

    @Override
    public String getMaturityDate() {
        return getRfqRecord().getMaturityDate();
    }
}
