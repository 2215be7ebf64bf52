/*
 * Builds the FIX body of a market-data request for one contract. appendFields writes the
 * instrument tags from the values fixed at construction, then the subscription type and the depth.
 * The refresh flag is the only value that can change after construction, so setRefreshFlag has to
 * run before appendFields to take effect in the written fields.
 */
package jclient;

import jccp.MarketDataType;
import jfix.FixRequest;
import jfix.OrderType;

/**
 * A request for one contract's market data of one type (the book for DEEP) on an exchange: the contract's
 * id, security type, exchanges, currency and trading class, written with the standard FIX tags.
 */
public class DeepRequest extends FixRequest {

    private final Contract2 contract;
    private final MarketDataType type;
    private final String exchange;
    private final int conid;
    private final OrderType secType;
    private final Contract2.CompositeInfo compositeInfo;
    private final String primaryExchange;
    private final String currency;
    private final String tradingClass;
    private final boolean snapshot;
    /** The subscription request type (tag 263): '1' subscribes, '2' cancels the subscription. */
    private char refreshFlag = '1';

    public DeepRequest(Contract2 contract, MarketDataType type, String exchange, int conid, OrderType secType,
            Contract2.CompositeInfo compositeInfo, String primaryExchange, String currency, String tradingClass,
            boolean snapshot) {
        this.contract = contract;
        this.type = type;
        this.exchange = exchange;
        this.conid = conid;
        this.secType = secType;
        this.compositeInfo = compositeInfo;
        this.primaryExchange = primaryExchange;
        this.currency = currency;
        this.tradingClass = tradingClass;
        this.snapshot = snapshot;
    }

    public String getExchange() {
        return exchange;
    }

    public Contract2 getContract() {
        return contract;
    }

    public MarketDataType getType() {
        return type;
    }

    public void setRefreshFlag(char refreshFlag) {
        this.refreshFlag = refreshFlag;
    }

    @Override
    public void appendFields(StringBuffer sb) {
        // Tag 48 uses the composite's key when there is one, else the conid; for example, no
        // composite info and conid 1234 writes 48=1234.
        appendField(sb, 48, compositeInfo != null && compositeInfo.getKey() != null ? compositeInfo.getKey().toString() : String.valueOf(conid));
        // Each optional tag is left out when its value is null, so the message carries only values
        // that are known.
        if (contract != null && contract.getSymbol() != null)
            appendField(sb, 55, contract.getSymbol());
        if (secType != null)
            appendField(sb, 167, secType.fixCode());
        if (exchange != null)
            appendField(sb, 207, exchange);
        if (primaryExchange != null)
            appendField(sb, 100, primaryExchange);
        if (currency != null)
            appendField(sb, 15, currency);
        if (tradingClass != null)
            appendField(sb, 336, tradingClass);
        // A snapshot always writes 263=0, which is a one-time snapshot in FIX; the refresh flag
        // counts only for streaming requests.
        appendField(sb, 263, snapshot ? "0" : String.valueOf(refreshFlag));
        // Tag 264 is the market depth: 0 asks for the full book (DEEP), and 1 asks for the top of
        // book for every other type.
        appendField(sb, 264, type == MarketDataType.DEEP ? 0 : 1);
    }
}
