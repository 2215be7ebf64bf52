package feature.algotrader;

import java.awt.Component;

import jclient.AppContext;

import pelbetec.HotkeyAction;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

/**
 * The Algo Trader item of the trading tools menu: opens the algo trader window.
 */
public class ShowAlgoTraderAction extends HotkeyAction {
    public static final ActionDescriptor ACTION = new ActionDescriptor(ShowAlgoTraderAction.class, TagConstants.ALGO_TRADER);

    public ShowAlgoTraderAction() {
        super(TagConstants.ALGO_TRADER);
    }

    @Override
    public void execute(AppContext app, Component source) {
        AlgoTraderWindow.showWindow();
    }
}
