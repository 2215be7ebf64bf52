package app.portfolio;

import feature.slb.SlbEntry;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.List;

import jclient.AppContext;
import jclient.Contract2;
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

    /** The record's contract as the session's contract cache holds it; null while it is not loaded. */
    public Contract2 getContractInfo() {
        return AppContext.getInstance().getContractCache().getContract(conId);
    }

    /** The base currency the record is valued in: the session portfolio's. */
    public String getBaseCurrency() {
        return AppContext.getInstance().getPortfolio().getBaseCurrency();
    }

    public int getConId() {
        return conId;
    }
}
