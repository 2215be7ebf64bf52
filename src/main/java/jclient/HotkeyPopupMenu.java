/*
 * The constructor stores neither the hotkey manager nor the name, and initItems does nothing.
 */
package jclient;

import pelbetec.HotkeyMgr;

public class HotkeyPopupMenu {
    public HotkeyPopupMenu(HotkeyMgr mgr, Object name) {
    }

    protected void initItems() {}

}
