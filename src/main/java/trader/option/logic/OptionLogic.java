package trader.option.logic;

import pelbetec.CancelAction;
import pelbetec.DefaultBuyAction;
import pelbetec.DefaultSellAction;
import pelbetec.HotkeyMgr;

import trader.action.TradeAction;
import trader.common.tag.TagConstants;

/**
 * The order actions of the option trader, for its menus and toolbar. Each runs its hotkey action
 * on the selection of the component it is fired from: buy and sell open an order for the
 * selected contract, cancel cancels the selected orders.
 */
public class OptionLogic {
    private final TradeAction buyAction;
    private final TradeAction sellAction;
    private final TradeAction cancelAction;

    public OptionLogic(HotkeyMgr hotkeys) {
        buyAction = new TradeAction(hotkeys, new DefaultBuyAction(), TagConstants.BUY);
        sellAction = new TradeAction(hotkeys, new DefaultSellAction(), TagConstants.SELL);
        cancelAction = new TradeAction(hotkeys, new CancelAction(), TagConstants.CANCEL);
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
}
