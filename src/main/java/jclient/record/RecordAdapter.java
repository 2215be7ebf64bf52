/*
 * Wraps one MarketData and presents its figures, flags and dates as a MenuContext, forwarding most
 * calls straight to the wrapped object. Date, currency and account lookups also pass the
 * contract's market rule. Range checks, labels, descriptions, symbols, venue, expiry and formatted
 * change, percent and amount text are delegated to ContractText. ContractText is given the
 * contract and the adapter itself rather than the raw market data. Setters write through to the
 * market data, so the adapter keeps no values of its own; subclasses override getters to report
 * other sources.
 */
package jclient.record;

import jclient.MarketStats;
import jclient.MarketData;

import jmarketrules.MarketRule;

import trader.common.ContractText;

public class RecordAdapter implements MenuContext {

    /**
     * The only state; being final, it binds an adapter to one MarketData for its whole lifetime.
     */
    private final MarketData marketData;

    /**
     * Protected so subclasses can reach the wrapped data, as the quote-request adapter does to
     * fetch its record.
     */
    protected MarketData getRecord() {
        return marketData;
    }

    /**
     * Read from the contract on each call; subclasses may return their own settings instead.
     */
    public MarketStats getSettings() {
        return this.marketData.getContract().bc();
    }

    public RecordAdapter(MarketData marketData) {
        this.marketData = marketData;
    }

    /**
     * Resolved through the contract on every call, so date, currency and account getters use
     * whatever rule the contract holds at that moment.
     */
    private MarketRule getMarketRule() {
        return this.marketData.getContract().getMarketRule();
    }

    @Override
    public double getPosition() {
        return this.marketData.getPosition();
    }

    public double getCost() {
        return this.marketData.getCost();
    }

    @Override
    public double getBreakEven() {
        return this.marketData.getBreakEven();
    }

    public double getCostBasis() {
        return this.marketData.getCostBasis();
    }

    public double getMarketBid() {
        return this.marketData.getMarketBid();
    }

    public double getMarketAsk() {
        return this.marketData.getMarketAsk();
    }

    public double getValue() {
        return this.marketData.getValue();
    }

    public double getRate() {
        return this.marketData.getRate();
    }

    public double getUnrealized() {
        return this.marketData.getUnrealized();
    }

    public int getCount() {
        return this.marketData.getCount();
    }

    public int getSize() {
        return this.marketData.getSize();
    }

    public int getWeight() {
        return this.marketData.getWeight();
    }

    /**
     * Setters pass the value straight to the market data; the adapter does no range or validity
     * checking of its own.
     */
    public void setPrice(double value) {
        this.marketData.setPrice(value);
    }

    public void setStopPrice(double value) {
        this.marketData.setStopPrice(value);
    }

    public void setLimitPrice(double value) {
        this.marketData.setLimitPrice(value);
    }

    public void setAmount(double value) {
        this.marketData.setAmount(value);
    }

    public void setFee(double value) {
        this.marketData.setFee(value);
    }

    public void setCount(int value) {
        this.marketData.setCount(value);
    }

    public void setStatus(int value) {
        this.marketData.setStatus(value);
    }

    public void setLevel(int value) {
        this.marketData.setLevel(value);
    }

    @Override
    public boolean isActive() {
        return this.marketData.isActive();
    }

    public boolean isLocked() {
        return this.marketData.isLocked();
    }

    public boolean isEnabled() {
        return this.marketData.isEnabled();
    }

    public boolean isFilled() {
        return this.marketData.isFilled();
    }

    public boolean isBuy() {
        return this.marketData.isBuy();
    }

    public boolean isSell() {
        return this.marketData.isSell();
    }

    public boolean isCancelable() {
        return this.marketData.isCancelable();
    }

    public boolean isOpen() {
        return this.marketData.isOpen();
    }

    public boolean isClosed() {
        return this.marketData.isClosed();
    }

    public int getSequence() {
        return this.marketData.getSequence();
    }

    public int getRank() {
        return this.marketData.getRank();
    }

    public int getTier() {
        return this.marketData.getTier();
    }

    public boolean isHedged() {
        return this.marketData.isHedged();
    }

    public boolean isPartial() {
        return this.marketData.isPartial();
    }

    @Override
    public boolean isMarketable() {
        return this.marketData.isMarketable();
    }

    public boolean isShort() {
        return this.marketData.isShort();
    }

    public boolean isLong() {
        return this.marketData.isLong();
    }

    public boolean isRounded() {
        return this.marketData.isRounded();
    }

    public boolean isPriceInRange() {
        // The adapter, not the MarketData, is handed over, together with the contract the check
        // runs against.
        return ContractText.isPriceInRange(this.marketData.getContract(), this);
    }

    public boolean isQuantityInRange() {
        return ContractText.isQuantityInRange(this.marketData.getContract(), this);
    }

    public boolean isSuspended() {
        return this.marketData.isSuspended();
    }

    public boolean isReversed() {
        return this.marketData.isReversed();
    }

    public boolean isFlagged() {
        return this.marketData.isFlagged();
    }

    public double getMarginValue() {
        return this.marketData.getMarginValue();
    }

    public double getExposure() {
        return this.marketData.getExposure();
    }

    public double getTotalWithFee() {
        return ContractText.getTotalWithFee(this.marketData.getContract(), this);
    }

    public String getLabel() {
        return ContractText.getLabel(this.marketData.getContract(), this);
    }

    public String getDescription() {
        return ContractText.getDescription(this.marketData.getContract(), this);
    }

    public String getTradeDate() {
        // The market data computes each date using the contract's market rule, looked up fresh for
        // each call.
        return this.marketData.getTradeDate(this.getMarketRule());
    }

    public String getSettlementDate() {
        return this.marketData.getSettlementDate(this.getMarketRule());
    }

    public String getClearingDate() {
        return this.marketData.getClearingDate(this.getMarketRule());
    }

    public String getMaturityDate() {
        return this.marketData.getMaturityDate(this.getMarketRule());
    }

    public String getNote() {
        return ContractText.getNote(this.marketData.getContract(), this);
    }

    public String getCurrency() {
        return this.marketData.getCurrency(this.getMarketRule());
    }

    public String getAccount() {
        return this.marketData.getAccount(this.getMarketRule());
    }

    public String getExchangeCode() {
        return ContractText.getExchangeCode(this.marketData.getContract(), this);
    }

    public String getSymbol() {
        return ContractText.getSymbol(this.marketData.getContract(), this);
    }

    public String getExpiry() {
        return ContractText.getExpiry(this.marketData.getContract(), this);
    }

    public String getVenue() {
        return ContractText.getVenue(this.marketData.getContract(), this);
    }

    public String getComment() {
        return this.marketData.getComment();
    }

    /**
     * Returns null in this class because no tag is stored.
     */
    public String getTag() {
        return null;
    }

    /**
     * The given ChangeMode is passed unchanged to ContractText with the contract and this adapter;
     * the two format methods below follow the same pattern.
     */
    public String formatChange(ChangeMode changeMode) {
        return ContractText.formatChange(this.marketData.getContract(), changeMode, this);
    }

    public String formatPercent(ChangeMode changeMode) {
        return ContractText.formatPercent(this.marketData.getContract(), changeMode, this);
    }

    public String formatAmount(ChangeMode changeMode) {
        return ContractText.formatAmount(this.marketData.getContract(), changeMode, this);
    }
}
