package jclient;

import trader.common.hotkey.HotkeyScope;

import belvalio.AbstractContent;
import portfolio.PortfolioHost;

/**
 * A content of a page: what a tab of a trading window shows for the page it is made with (its
 * owner), with the page's table and the content its settings are kept in. The panel that shows it
 * is made by createPanel.
 */
public abstract class ContentBase {
    public ContentBase(PortfolioHost parent, CustomTable ct, AbstractContent settings) {
        this.accountInfo = parent;
        this.table = ct;
        this.settings = settings;
    }

    private final AccountInfo accountInfo;
    private final CustomTable table;
    private final AbstractContent settings;
    private trader.tab.TradingTab tradingTab;

    /** The panel that shows the content. */
    public abstract ContentPanel createPanel();

    /** The scope the content's hotkeys are looked up in: the session's. */
    public HotkeyScope getHotkeyScope() { return HotkeyScope.DEFAULT; }

    /** Whether the content can be shown now. */
    public boolean isAvailable() { return true; }

    /** The main window the content's hotkeys and menus act in. */
    public ClientMenuOwner getClientContext() {
        return AppContext.getMainFrame();
    }

    /** The page the content shows. */
    public Object getOwner() {
        return accountInfo;
    }

    /** The page the content belongs to (the host handed to the constructor). */
    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    /** The table of the content's page. */
    public CustomTable getTable() {
        return table;
    }

    /** The content the content's settings are kept in. */
    public AbstractContent getSettings() {
        return settings;
    }

    /** Keeps the trading tab the content is shown in. */
    public void setTradingTab(trader.tab.TradingTab tradingTab) {
        this.tradingTab = tradingTab;
    }

    public trader.tab.TradingTab getTradingTab() {
        return tradingTab;
    }
}
