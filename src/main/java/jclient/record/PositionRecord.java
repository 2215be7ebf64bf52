/*
 * Keeps a position snapshot for a MarketData: low, high, open, close and average-cost prices, lot
 * count, quantity, volume and time, with Double.MAX_VALUE standing for a missing price. Its change
 * hooks do nothing, it is not editable, its four state flags return false, and the change kinds it
 * passes to RecordBase are all null. A ReadOnlyRecordView over this record is built in the
 * constructor and returned by getHandler. Derived figures (total quantity, value and rounded
 * value) combine the stored values with the contract's lot size and price multiplier, yielding
 * Double.MAX_VALUE or -1 when no usable price exists.
 */
package jclient.record;

import jclient.MarketData;
import jclient.record.RecordListener;

import jfix.OrderType;

import jmarketrules.MarketRule;

import jutils.StringUtils;

public class PositionRecord extends RecordBase {

    /**
     * Double.MAX_VALUE means the price is not known yet; reset restores this sentinel.
     */
    private double lowPrice = Double.MAX_VALUE;
    private double highPrice = Double.MAX_VALUE;
    private double openPrice = Double.MAX_VALUE;
    private double closePrice = Double.MAX_VALUE;
    private double averageCost = Double.MAX_VALUE;
    private int lotCount;
    private int quantity;
    /**
     * Baseline set by the last snapshot; incremental updates are added to it without moving it.
     */
    private long cumulativeVolume;
    private long volume;
    private long time;
    private RecordListener handler;

    /**
     * Flagged changes produce no reaction in this record.
     */
    @Override
    protected void onChangeWithFlag(RecordChangeEnum change, boolean flag) {
    }

    @Override
    protected boolean isEditable() {
        return false;
    }

    @Override
    protected void onChange(RecordChangeEnum change) {
    }

    public PositionRecord(MarketData marketData) {
        super(marketData, (RecordChangeEnum) null, (RecordChangeEnum) null, (RecordChangeEnum) null, (RecordChangeEnum) null);
        // Built once per record, so getHandler returns the same view every time.
        handler = new ReadOnlyRecordView(this);
    }

    @Override
    public boolean isFrozen() {
        return false;
    }

    @Override
    public boolean isPending() {
        return false;
    }

    @Override
    public boolean isClosed() {
        return false;
    }

    @Override
    public boolean isExpired() {
        return false;
    }

    @Override
    public MarketRule getInstrument() {
        MarketRule rule = super.getInstrument();
        // Falls back to the contract's market rule when the base class supplies none.
        return rule != null ? rule : getContract().getMarketRule();
    }

    /**
     * A snapshot replaces both volume and the baseline, while an update sets volume to baseline
     * plus the value. After a snapshot of 1000, updates of 100 then 150 give 1100 then 1150, not
     * 1250.
     */
    public void addVolume(long recordValue, boolean viaSnapshot) {
        volume = viaSnapshot ? recordValue : cumulativeVolume + recordValue;
        if (viaSnapshot) {
            cumulativeVolume = recordValue;
        }
    }

    public double getPrice() {
        // With zero lots on an UNPRICED order type the sentinel is returned instead of
        // averageCost. Otherwise averageCost is returned, and it may itself still be the sentinel.
        return lotCount == 0 && getContract().getOrderType() == OrderType.UNPRICED ? Double.MAX_VALUE : averageCost;
    }

    public double getLowPrice() {
        return lowPrice;
    }

    public double getHighPrice() {
        return highPrice;
    }

    public double getOpenPrice() {
        return openPrice;
    }

    public double getClosePrice() {
        return closePrice;
    }

    public int getLotCount() {
        return lotCount;
    }

    public RecordListener getHandler() {
        return handler;
    }

    public void setLowPrice(double recordValue) {
        lowPrice = recordValue;
    }

    public void setHighPrice(double recordValue) {
        highPrice = recordValue;
    }

    public void setOpenPrice(double recordValue) {
        openPrice = recordValue;
    }

    public void setClosePrice(double recordValue) {
        closePrice = recordValue;
    }

    public void setAverageCost(double recordValue) {
        averageCost = recordValue;
    }

    public void setLotCount(int recordValue) {
        lotCount = recordValue;
    }

    /**
     * Writes the same field as setQuantity.
     */
    public void setQuantityValue(int recordValue) {
        quantity = recordValue;
    }

    public long getVolume() {
        return volume;
    }

    public void setQuantity(int newPosition) {
        quantity = newPosition;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getTotalQuantity() {
        // Quantity in lots times the contract's lot size, for example 3 lots of 100 give 300; the
        // int product can overflow for very large values.
        return getQuantity() * getContract().getLotSize();
    }

    public int getRoundedValue() {
        // Gives -1 when there is no price or StringUtils.isValid rejects the multiplier. Otherwise
        // it gives total quantity × multiplier × price, truncated by the int cast; for example 300
        // × 10 × 2.5 = 7500.
        int result = -1;
        double multiplier = getContract().getPriceMultiplier();
        if (isPriced()) {
            result = StringUtils.isValid(multiplier) ? (int) (getTotalQuantity() * multiplier * getPrice()) : -1;
        }

        return result;
    }

    // Double.MAX_VALUE marks a price that is not available
    public boolean isPriced() {
        return getPrice() != Double.MAX_VALUE;
    }

    public double getValue() {
        // Unlike getRoundedValue this ignores quantity: a multiplier of 10 and a price of 2.5 give
        // 25.0. The sentinel is returned when there is no price or the multiplier is invalid.
        double result = Double.MAX_VALUE;
        double multiplier = getContract().getPriceMultiplier();
        if (isPriced()) {
            result = StringUtils.isValid(multiplier) ? multiplier * getPrice() : Double.MAX_VALUE;
        }

        return result;
    }

    @Override
    public void reset() {
        // Base state is reset first, then every field except the handler returns to its initial
        // value.
        super.reset();
        lowPrice = Double.MAX_VALUE;
        highPrice = Double.MAX_VALUE;
        openPrice = Double.MAX_VALUE;
        closePrice = Double.MAX_VALUE;
        averageCost = Double.MAX_VALUE;
        lotCount = 0;
        quantity = 0;
        cumulativeVolume = 0L;
        volume = 0L;
        time = 0L;
    }

    /** Time of the last trade the snapshot holds, in milliseconds; 0 while it has none. */
    public long getTime() {
        return time;
    }

    /** What the read-only view reports as its flag: whether the snapshot holds a price. */
    public boolean M() {
        return isPriced();
    }
}
