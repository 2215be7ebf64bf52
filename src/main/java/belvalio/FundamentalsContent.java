/*
 * Content entry for a fundamentals tab that keeps only the contract id. load takes the id from a
 * FundamentalsTab's contract, show reopens the fundamentals feature only when an id is held, and
 * clear drops the id.
 */
package belvalio;

import feature.company.fundamentals.logic.FundamentalsTab;
import feature.disaster.ContentPanel;

import jclient.AppContext;

import jfix.ConidExchangePair;

import trader.tab.TabItem;
import trader.tab.TradingTab;

public class FundamentalsContent extends AbstractContent implements ContentPanel {
    private ConidExchangePair m_conidExch;

    public ConidExchangePair getConidExchange() {
        return m_conidExch;
    }

    @Override
    public void show(AppContext ctx, TradingTab tradingTabs) {
        if( getConidExchange() != null) {
            ctx.getFeatures().getFundamentals().show( tradingTabs, this);
        }
    }

    @Override
    public void load(TabItem ti) {
        FundamentalsTab tab = (FundamentalsTab) ti;
        // Only the conid is kept; the exchange is stored as an empty string.
        m_conidExch = new ConidExchangePair( tab.getModel().getContract().getConid(), "");
    }

    @Override
    public void clear() {
        m_conidExch = null;
    }

    @Override
    public boolean isEmpty() {
        // Counts as empty when content restore is suppressed application-wide or when no positive
        // conid is held. For example, a conid of 0 makes the content empty.
        return AppContext.instance().isContentRestoreSuppressed()
                || m_conidExch == null
                || m_conidExch.getConid() <= 0;
    }

    @Override
    public String toString() {
        return "FundamentalsContent:" +
                " m_conidExch [" + m_conidExch + "]" +
                " " + super.toString();
    }
}
