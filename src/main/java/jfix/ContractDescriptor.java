package jfix;

import java.util.List;

import jsecdef.ListingInfo;
import jsecdef.SecurityIterator;

/** What the order and security types read of a contract to describe it. */
public interface ContractDescriptor {
    int getConid();

    String getKey();

    String getSymbol();

    String getName();

    String getExchange();

    String getExchangeList();

    String getMarket();

    List getLegs();

    SecurityIterator getSecurityIterator();

    String getLastTradeDate();

    String getStrikeText();

    String getNewsProvider();

    String getArticleId();

    String getHeadline();

    String getNewsTime();

    String symbol();

    char right();

    int ratio();

    String longName();

    String issuer();

    String multiplier();

    String groupName();

    ListingInfo listing();

    OrderType secType();

    int secTypeCode();

    String lastTradeDate();

    String expiry();

    String maturity();

    String issueDate();

    String primaryExchange();
}
