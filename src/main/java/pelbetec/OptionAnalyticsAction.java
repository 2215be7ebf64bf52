package pelbetec;

import java.awt.Component;

import app.portfolio.OptionAnalyticsWindow;

import jclient.AnalyticsModel;
import jclient.AppContext;
import jclient.Contract2;

import optionmodel.OptionCalculator;

import trader.action.TradeAction;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

/**
 * Hotkey action that opens the option analytics window for the selected contract.
 */
public class OptionAnalyticsAction extends HotkeyAction {

    public static final DescriptionTag TAG = TagConstants.OPTION_ANALYTICS;

    public OptionAnalyticsAction() {
        super(TAG);
    }

    @Override
    public void execute(AppContext app, Component source) {
        Contract2 selected = app.getSelectedContract();
        Contract2[] contracts = selected == null ? new Contract2[0] : new Contract2[] { selected };
        OptionAnalyticsWindow window = new OptionAnalyticsWindow(contracts, OptionCalculator.getInstance(), new AnalyticsModel(), app);
        window.setVisible(true);
    }

    /**
     * Wraps a new instance in a TradeAction keyed by the OPTION_ANALYTICS tag.
     */
    public static TradeAction create(HotkeyMgr mgr) {
        return new TradeAction(mgr, new OptionAnalyticsAction(), TAG);
    }
}
