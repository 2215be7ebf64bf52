package jclient;

import pelbetec.HotkeyMgr;

public class HotkeyPopupMenu {
    public HotkeyPopupMenu(HotkeyMgr hotkeymgr, Object arg1) {
    }

    protected void initItems() {}

}
