package optionmodel;

import jfix.OrderType;

/**
 * Anything that names an underlying: symbol, currency, exchange, type and conid.
 */
public interface SymbolSource
{
    String getSymbol();

    String getCurrency();

    String getExchange();

    OrderType getSecType();

    int getConid();
}
