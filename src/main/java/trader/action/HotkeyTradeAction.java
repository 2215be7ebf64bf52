package trader.action;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;

import trader.common.tag.DescriptionTag;

/**
 * A trade action of the order menus; its menu item shows the key bound to the hotkey action.
 */
public class HotkeyTradeAction extends TradeAction {
    public HotkeyTradeAction(HotkeyMgr hotkeys, HotkeyAction action, String label) {
        super(hotkeys, action, label);
    }

    public HotkeyTradeAction(HotkeyMgr hotkeys, HotkeyAction action, DescriptionTag tag) {
        super(hotkeys, action, tag);
    }
}
