package jfix;

import java.text.DecimalFormat;
import java.util.List;

import jibtypes.ContractTypeInfo;
import jmarketrules.MarketRule;
import jsecdef.ListingInfo;
import jsecdef.SecDefAttributes;
import jsecdef.SecDefInfo;
import jsecdef.SecDefOptions;
import jsecdef.SecDefSummary;

/** What the order and security types read of a contract to describe it. */
public interface ContractDescriptor {
    String getSymbol();

    double getStrike();

    String getExpiry();

    String getMaturity();

    char getRight();

    OrderType getOrderType();

    String getExchange();

    String getCurrency();

    String getLocalSymbol();

    String getTradingClass();

    String getMultiplier();

    String getPrimaryExchange();

    String getDescription();

    int getConid();

    int getUnderlyingConid();

    MarketRule getMarketRule();

    String getCompanyName();

    String getIndustry();

    String getCategory();

    String getSubcategory();

    SecDefInfo getSecDefInfo();

    SecDefAttributes getSecDefAttributes();

    String getTimeZone();

    String getTradingHours();

    String getLiquidHours();

    String getValidExchanges();

    ContractTypeInfo getContractTypeInfo();

    OrderType getUnderlyingOrderType();

    String getUnderlyingExchange();

    String getContractMonth();

    String getLongName();

    String getUnderlyingSymbol();

    String getDisplayName();

    String getIsin();

    String getCusip();

    String getSecIdType();

    String getSecId();

    String getComboDescription();

    String getNotes();

    String getMarketName();

    boolean isCombo();

    String getEvRule();

    SecDefSummary getSecDefSummary();

    SecDefOptions getSecDefOptions();

    List getComboLegs();

    boolean isDerivative();

    // the same values under the names the request keys and the type descriptions read

    /** "symbol/conid", the key contracts are cached under. */
    default String getKey() {
        return getSymbol() + "/" + getConid();
    }

    default String getName() {
        return getDescription();
    }

    default String getExchangeList() {
        return getValidExchanges();
    }

    default String getMarket() {
        return getMarketName();
    }

    default List getLegs() {
        return getComboLegs();
    }

    /** The last trade date is the expiry day. */
    default String getLastTradeDate() {
        return getExpiry();
    }

    default String getStrikeText() {
        double strike = getStrike();
        return strike == Double.MAX_VALUE || Double.isNaN(strike) ? "" : new DecimalFormat("0.########").format(strike);
    }

    /** A descriptor of a news record overrides these; a contract has none of them. */
    default String getNewsProvider() {
        return null;
    }

    default String getArticleId() {
        return null;
    }

    default String getHeadline() {
        return null;
    }

    default String getNewsTime() {
        return null;
    }

    default String symbol() {
        return getSymbol();
    }

    default char right() {
        return getRight();
    }

    /** Contracts per unit of the underlying: one unless an implementer knows otherwise. */
    default int ratio() {
        return 1;
    }

    default String longName() {
        return getLongName();
    }

    default String issuer() {
        return getCompanyName();
    }

    default String multiplier() {
        return getMultiplier();
    }

    default String groupName() {
        return getTradingClass();
    }

    /** The listing on the contract's exchange; primary when that is its primary exchange. */
    default ListingInfo listing() {
        String exchange = getExchange();
        String primary = getPrimaryExchange();
        return new ListingInfo(primary, exchange, getMarketName(),
                primary == null || primary.length() == 0 || primary.equals(exchange));
    }

    default OrderType secType() {
        return getOrderType();
    }

    default int secTypeCode() {
        return getOrderType() == null ? -1 : getOrderType().getTypeCode();
    }

    default String lastTradeDate() {
        return getLastTradeDate();
    }

    default String expiry() {
        return getExpiry();
    }

    default String maturity() {
        return getMaturity();
    }

    default String issueDate() {
        return null;
    }

    default String primaryExchange() {
        return getPrimaryExchange();
    }
}
