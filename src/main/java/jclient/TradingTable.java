package jclient;

import jtable.layout.LayoutFilter;

public interface TradingTable {

    double aggregate(Object arg0, Object arg1, boolean arg2);

    void collect(PercentCalculator arg0, LayoutFilter arg1);

    int getRowCount();
}
