package trader.option;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;

import belvalio.IContentProvider;
import belvalio.UISettings;

import jclient.AppContext;
import jclient.ClientApp;
import jclient.ComboRow;
import jclient.RequestFactory;

import jsecdef.SecDefClient;
import jsecdef.SecDefList;

import pelbetec.HotkeyMgr;

import trader.common.hotkey.HotkeyScope;
import trader.tab.TabItem;
import trader.tab.TradingTab;
import trader.common.quote.QuotePanel;
import trader.option.gui.OptionTraderTab;
import trader.option.logic.OptionChainLogic;


public abstract class OptionPanel extends OptionView {
    private Color inTheMoneyColor;
    private Color outOfTheMoneyColor;

    /**
     * Takes the colours of in-the-money and out-of-the-money options that the session's display
     * settings hold now; none while option colouring is off.
     */
    public void refreshColors() {
        UISettings settings = AppContext.getInstance().getDisplaySettings();
        boolean colored = settings != null && settings.getColorOptions();
        inTheMoneyColor = colored ? settings.getInTheMoneyColor() : null;
        outOfTheMoneyColor = colored ? settings.getOutOfTheMoneyColor() : null;
    }

    /** The colour in-the-money options are painted in; null for none. */
    public Color getInTheMoneyColor() {
        return inTheMoneyColor;
    }

    /** The colour out-of-the-money options are painted in; null for none. */
    public Color getOutOfTheMoneyColor() {
        return outOfTheMoneyColor;
    }

    private boolean active;

    /** The client the option trader sends its requests through. */
    public ClientApp getClient() {
        return ClientApp.getInstance();
    }

    /** The hotkeys the option trader's trade actions run under: the session's. */
    public HotkeyMgr getHotkeyContext() {
        return AppContext.getInstance().getHotkeyMgr();
    }

    /** Whether the option trader is shown (its tab selected); its chain requests and actions wait while it is not. */
    public boolean isActive() {
        return active;
    }

    public void setSelected(boolean selected) {
        this.active = selected;
    }

    /** Where the option trader's hotkeys are looked up: the session's, as getHotkeyContext. */
    public HotkeyScope getHotkeyScope() {
        return HotkeyScope.DEFAULT;
    }

    private TabItem tab;

    /** The tab that shows the option trader; it registers itself before it builds its parts. */
    public void setTab(TabItem tab) {
        this.tab = tab;
    }

    /** The window the option trader's tab is in; null while it is in none. */
    public TradingTab getFrame() {
        return tab == null ? null : tab.getFrame();
    }

    /** Where the option trader's warnings are shown: over its window. */
    public Component getDialogParent() {
        return getFrame();
    }

    /** Where the answers to the option trader's chain requests are handled: the options they define join its chains. */
    public SecDefClient getRequestContext() {
        return new SecDefClient() {
            public Window getWindow() {
                return getFrame();
            }

            public void onAccountSelected(RequestFactory key, SecDefList definitions, ComboRow row) {
                getChainLogic().addDefinitions(definitions);
            }
        };
    }

    /** The tab that shows the option trader; its title heads the chain panel. */
    public TabItem getTabInfo() {
        return tab;
    }

    /** Whose settings the option trader's tables show: its tab's, when the tab provides them. */
    public IContentProvider getProvider() {
        return tab instanceof IContentProvider ? (IContentProvider) tab : null;
    }

    /** The chain table shows its rows again, after the chain logic laid them out. */
    public void refresh() {
        if (getChainTable() != null) {
            getChainTable().fireTableDataChanged();
        }
    }

    /** The quote panel of the option trader's tab; null before the tab has built it. */
    public QuotePanel getQuotePanel() {
        return tab instanceof OptionTraderTab ? ((OptionTraderTab) tab).getQuotePanel() : null;
    }

    private OptionChainLogic chainLogic;

    /** The chain actions of the option trader (load, clear, reset, expand, filter, sort), made on first use over it. */
    public synchronized OptionChainLogic getChainLogic() {
        if (chainLogic == null) {
            chainLogic = new OptionChainLogic(this);
        }
        return chainLogic;
    }
}
