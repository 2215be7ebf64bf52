package jcolumn;

import generictick.TickField;

/**
 * A column whose values come from tick fields of the market data: the fields it needs subscribed.
 */
public interface PortfolioCatalog {
    TickField[] getTickSources();
}
