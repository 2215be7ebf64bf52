package trader.option.logic;

import java.awt.event.ActionEvent;

import jclient.AppContext;

import feature.selector.FeatureCatalog;

import nia.gui.PricePdfTool;

import pelbetec.CancelAction;
import pelbetec.CheckRiskAction;
import pelbetec.DefaultBuyAction;
import pelbetec.DefaultSellAction;
import pelbetec.EditModelAction;
import pelbetec.HotkeyMgr;
import pelbetec.OptionAnalyticsAction;
import pelbetec.OptionTraderAction;
import pelbetec.PortfolioAnalyticsAction;
import pelbetec.ShowSpreadTraderAction;
import pelbetec.TransmitAction;

import trader.action.TradeAction;
import trader.common.HelpLink;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;
import trader.common.tag.Tags;
import trader.option.OptionPanel;
import trader.option.data.OptionTraderConfig;
import trader.tab.TabItem;
import trader.tab.TradingTab;

/**
 * The order actions of the option trader, for its menus and toolbar. Each runs its hotkey action
 * on the selection of the component it is fired from: buy and sell open an order for the
 * selected contract, cancel cancels the selected orders, transmit sends them, open opens the
 * option chain of the selected contract and model edits its option model.
 */
public class OptionLogic {
    private final TradeAction buyAction;
    private final TradeAction sellAction;
    private final TradeAction cancelAction;
    private final TradeAction openAction;
    private final TradeAction transmitAction;
    private final TradeAction modelAction;
    private final TradeAction spreadAction;
    private final TradeAction riskAction;
    private final TradeAction portfolioAnalyticsTool;
    private final TradeAction optionAnalyticsTool;

    public OptionLogic(HotkeyMgr hotkeys) {
        buyAction = new TradeAction(hotkeys, new DefaultBuyAction(), TagConstants.BUY);
        sellAction = new TradeAction(hotkeys, new DefaultSellAction(), TagConstants.SELL);
        cancelAction = new TradeAction(hotkeys, new CancelAction(), TagConstants.CANCEL);
        openAction = new TradeAction(hotkeys, new OptionTraderAction(), TagConstants.OPEN);
        transmitAction = new TradeAction(hotkeys, new TransmitAction(), TagConstants.TRANSMIT);
        modelAction = new TradeAction(hotkeys, new EditModelAction(), EditModelAction.TAG);
        spreadAction = new TradeAction(hotkeys, new ShowSpreadTraderAction(), (DescriptionTag) null);
        riskAction = new TradeAction(hotkeys, new CheckRiskAction(), TagConstants.CHECK_RISK);
        portfolioAnalyticsTool = PortfolioAnalyticsAction.create(hotkeys);
        optionAnalyticsTool = OptionAnalyticsAction.create(hotkeys);
        altBuyAction = new TradeAction(hotkeys, new pelbetec.BuySolicitationAction(), (DescriptionTag) null);
        altSellAction = new TradeAction(hotkeys, new pelbetec.SellSolicitationAction(), (DescriptionTag) null);
    }

    /** The order actions of the option trader the panel shows; its close action closes the panel's tab. */
    public OptionLogic(HotkeyMgr hotkeys, OptionPanel option) {
        this(hotkeys);
        this.option = option;
    }

    public TradeAction getBuyAction() {
        return buyAction;
    }

    public TradeAction getSellAction() {
        return sellAction;
    }

    public TradeAction getCancelAction() {
        return cancelAction;
    }

    /** Opens the option chain of the selected contract. */
    public TradeAction getOpenAction() {
        return openAction;
    }

    /** Transmits the selected orders. */
    public TradeAction getTransmitAction() {
        return transmitAction;
    }

    /** Edits the option model of the selected contract. */
    public TradeAction getModelAction() {
        return modelAction;
    }

    /** Opens the spread trader for the selected contracts. */
    public TradeAction getSpreadAction() {
        return spreadAction;
    }

    private final TradeAction statsAction = new TradeAction(Tags.STATS.getText()) {
        public void perform(ActionEvent event) {
            OptionTraderConfig config = AppContext.getInstance().getSettings().getTraderSettings().getOptionTraderConfig();
            config.setEnabled(!config.isEnabled());
        }
    };

    private final TradeAction helpAction = new TradeAction(TagConstants.HELP.getText()) {
        public void perform(ActionEvent event) {
            HelpLink.OPTION_TRADER.activate();
        }
    };

    /** Shows the option trader's statistics table, or hides it when it is shown (its settings say, and the tab follows them). */
    public TradeAction getStatsAction() {
        return statsAction;
    }

    /** Opens the help page of the option trader. */
    public TradeAction getHelpAction() {
        return helpAction;
    }

    private OptionPanel option;

    private final TradeAction closeAction = new TradeAction(TagConstants.CLOSE.getText()) {
        public void perform(ActionEvent event) {
            TabItem tab = option == null ? null : option.getTabInfo();
            TradingTab frame = tab == null ? null : tab.getFrame();
            if (frame != null) {
                frame.removePage(tab);
                tab.release(frame);
            }
        }
    };

    /** Closes the option trader's tab: it leaves its window and lets go of what it registered. */
    public TradeAction getCloseAction() {
        return closeAction;
    }

    /** Shows the check-risk window. */
    public TradeAction getRiskAction() {
        return riskAction;
    }

    /** The portfolio analytics tool of the tools button. */
    public TradeAction getPortfolioAnalyticsTool() {
        return portfolioAnalyticsTool;
    }

    /** The option analytics tool of the tools button: option analytics of the selected contract. */
    public TradeAction getOptionAnalyticsTool() {
        return optionAnalyticsTool;
    }

    /** The option modeler tool of the tools button: the option model of the selected contract. */
    public TradeAction getOptionModelerTool() {
        return modelAction;
    }

    private PricePdfTool pricePdfTool;

    /** The price PDF tool of the tools button, while the session's Price PDF feature is on; null otherwise. */
    public synchronized PricePdfTool getPricePdfTool() {
        if (!AppContext.getInstance().getFeatureManager().isEnabled(FeatureCatalog.PricePdfTool)) {
            return null;
        }
        if (pricePdfTool == null) {
            pricePdfTool = new PricePdfTool();
        }
        return pricePdfTool;
    }

    private OptionToolbarAction toolsAction;

    /** The tools button of the option trader's toolbar, with the tools above. */
    public synchronized OptionToolbarAction getToolsAction() {
        if (toolsAction == null) {
            toolsAction = new OptionToolbarAction(this);
        }
        return toolsAction;
    }

    private final TradeAction altBuyAction;
    private final TradeAction altSellAction;

    /** The alternative buy of the Alts menu: a buy solicitation order for the selected contract. */
    public TradeAction getAltBuyAction() {
        return altBuyAction;
    }

    /** The alternative sell of the Alts menu: a sell solicitation order for the selected contract. */
    public TradeAction getAltSellAction() {
        return altSellAction;
    }
}
