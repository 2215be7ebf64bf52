/*
 * Content wrapper whose panel is a PortfolioPanel and whose owner account info is treated as a
 * PortfolioHost; it tells the host to attach during construction.
 */
package portfolio;

import jclient.AccountInfo;
import jclient.ContentBase;
import jclient.ContentPanel;
import jclient.CustomTable;

import belvalio.AbstractContent;
import trader.common.hotkey.HotkeyScope;

public class PortfolioContent extends ContentBase {

    @Override
    public ContentPanel createPanel() {
        return new PortfolioPanel(this);
    }

    public PortfolioContent(PortfolioHost parent, CustomTable ct, AbstractContent settings) {
        super(parent, ct, settings);
        // Runs after the base constructor has stored the parent, table and settings.
        parent.attachContent();
    }

    @Override
    public HotkeyScope getHotkeyScope() {
        return getClientContext().getHotkeyRegistry().getScope();
    }

    @Override
    public void setTradingTab(trader.tab.TradingTab tab) {
        super.setTradingTab(tab);
    }

    @Override
    public boolean isAvailable() {
        // Available when the owner is not a PortfolioHost at all, or when it is one and reports
        // isReady().
        return !(getOwner() instanceof PortfolioHost) || ((PortfolioHost) getOwner()).isReady();
    }

    public PortfolioHost getPortfolioHost() {
        // getAccountInfo routes through here, so an account info that is not a PortfolioHost fails
        // with ClassCastException.
        return (PortfolioHost) super.getAccountInfo();
    }

    @Override
    public AccountInfo getAccountInfo() {
        return getPortfolioHost();
    }
}
