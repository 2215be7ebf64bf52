package jclient;

import feature.description.EntryList;
import generictick.TickType;
import java.awt.Component;
import jcolumn.ViewBinder;

public class TradingRow {
    public TradingRow(Object table) {
    }

    private Contract2 snapshot;
    private boolean displayed;
    private boolean live;
    private boolean needsRefresh;

    public int getRowType() { return 0; }

    public boolean isPinnable() { return false; }

    public boolean isEnabled() { return false; }

    public TopView getVisualType() { return null; }

    public boolean accepts(TickType name) { return false; }

    public void bindEntry(Contract2 rec) {}

    public EntryList getDescriptionInfo() { return null; }

    public void refreshState() {}

    public double getBidAmount() { return 0; }

    public double getAskAmount() { return 0; }

    public Object getBidRaw() { return null; }

    public Object getAskRaw() { return null; }

    public double getMarketBid() { return 0; }

    public double getMarketAsk() { return 0; }

    public void configureCell(Component cell, ViewBinder host) {}

    public void dispose() {}

    public Contract2 getSnapshot() {
        return snapshot;
    }

    public boolean isDisplayed() {
        return displayed;
    }

    public boolean isLive() {
        return live;
    }

    public boolean needsRefresh() {
        return needsRefresh;
    }

}
