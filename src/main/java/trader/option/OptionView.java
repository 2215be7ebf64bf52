package trader.option;

import jclient.Contract2;

import belvalio.OptionTraderContent;

import trader.common.quote.QuotePanel;
import trader.option.data.OptionChainData;
import trader.option.gui.OptionTraderTab;
import trader.tab.TabItem;
import trader.tab.TradingTab;

/** The option trader as its filters and proxies see it; OptionPanel, OptionContext and OptionModule are the same trader, widened. */
public abstract class OptionView extends OptionChainModel {
    private final OptionChainData chainData = new OptionChainData();

    /** The data of the chains the trader shows. */
    public OptionChainData getChainData() {
        return chainData;
    }

    /** The window the option trader's tab is in. */
    public abstract TradingTab getFrame();

    /** The quote panel of the option trader's tab. */
    public abstract QuotePanel getQuotePanel();

    /** The settings of the option trader's tab. */
    public abstract OptionTraderContent getSettings();

    /** The tab that shows the option trader. */
    public abstract TabItem getTabInfo();

    /** The id of the option trader: the contract id of its underlying, 0 while it has none. */
    public long getId() {
        Contract2 underlying = chainData.getActiveContract();
        return underlying == null ? 0 : underlying.getConid();
    }

    /**
     * Whether the option trader shows the account's orders and positions: every account while its
     * tab has no account selector (a session of one account) or the selector shows all accounts,
     * else the account selected.
     */
    public boolean ownsAccount(String account) {
        TabItem tab = getTabInfo();
        String selected = tab instanceof OptionTraderTab ? ((OptionTraderTab) tab).getSelectedAccount() : null;
        return selected == null || selected.equals(jalrotor.def.AccountSpec.ALL.getAcctOrGroup()) || selected.equals(account);
    }
}
