package jclient;

import trader.common.hotkey.HotkeyScope;

import belvalio.AbstractContent;
import portfolio.PortfolioHost;

public class ContentBase {
    public ContentBase(PortfolioHost parent, CustomTable ct, AbstractContent settings) {
        this.accountInfo = parent;
    }

    private ClientContext clientContext;
    private Object owner;

    public HotkeyScope getHotkeyScope() { return null; }

    public boolean isAvailable() { return false; }

    public ClientContext getClientContext() {
        return clientContext;
    }

    public Object getOwner() {
        return owner;
    }

    private final AccountInfo accountInfo;
    private trader.tab.TradingTab tradingTab;

    /** The page the content belongs to (the host handed to the constructor). */
    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    /** Keeps the trading tab the content is shown in. */
    public void setTradingTab(trader.tab.TradingTab tradingTab) {
        this.tradingTab = tradingTab;
    }
}
