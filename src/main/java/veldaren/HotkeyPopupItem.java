package veldaren;

import javax.swing.Action;

import pelbetec.HotkeyMgr;

import jutils.PopupMenuItem;

/**
 * Popup menu item of an action that has a hotkey; edited mappings are stored under the given
 * class.
 */
public class HotkeyPopupItem extends PopupMenuItem {
    private final HotkeyMgr hotkeys;
    private final Class storeClass;

    public HotkeyPopupItem(Action action, HotkeyMgr hotkeys, Class storeClass) {
        super(action);
        this.hotkeys = hotkeys;
        this.storeClass = storeClass;
    }
}
