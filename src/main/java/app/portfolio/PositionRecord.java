package app.portfolio;

import feature.slb.SlbEntry;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.List;

import jclient.MarketData;

/**
 * The position of one contract in one account as it is published and stored: its size, its value,
 * its market data and the securities-lending entries on it.
 */
public class PositionRecord {
    private final AccountSpec account;
    private final int conId;
    private double position;
    private double marketValue;
    private MarketData marketData;
    private final List slbEntries = new ArrayList();

    public PositionRecord(AccountSpec account, int conId) {
        this.account = account;
        this.conId = conId;
    }

    public void setPosition(double position) {
        this.position = position;
    }

    public void setMarketValue(double marketValue) {
        this.marketValue = marketValue;
    }

    public void setMarketData(MarketData marketData) {
        this.marketData = marketData;
    }

    /**
     * The lending entries, in the order they were added; callers look one up by its key.
     */
    public List getSlbEntries() {
        return slbEntries;
    }

    public void addSlbEntry(SlbEntry entry) {
        slbEntries.add(entry);
    }
}
