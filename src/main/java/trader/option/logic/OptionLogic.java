package trader.option.logic;

import pelbetec.CancelAction;
import pelbetec.DefaultBuyAction;
import pelbetec.DefaultSellAction;
import pelbetec.EditModelAction;
import pelbetec.HotkeyMgr;
import pelbetec.OptionTraderAction;
import pelbetec.ShowSpreadTraderAction;
import pelbetec.TransmitAction;

import trader.action.TradeAction;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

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

    public OptionLogic(HotkeyMgr hotkeys) {
        buyAction = new TradeAction(hotkeys, new DefaultBuyAction(), TagConstants.BUY);
        sellAction = new TradeAction(hotkeys, new DefaultSellAction(), TagConstants.SELL);
        cancelAction = new TradeAction(hotkeys, new CancelAction(), TagConstants.CANCEL);
        openAction = new TradeAction(hotkeys, new OptionTraderAction(), TagConstants.OPEN);
        transmitAction = new TradeAction(hotkeys, new TransmitAction(), TagConstants.TRANSMIT);
        modelAction = new TradeAction(hotkeys, new EditModelAction(), EditModelAction.TAG);
        spreadAction = new TradeAction(hotkeys, new ShowSpreadTraderAction(), (DescriptionTag) null);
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
}
