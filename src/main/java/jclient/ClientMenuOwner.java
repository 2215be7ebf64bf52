package jclient;

import pelbetec.HotkeyMgr;
import pelbetec.MainWinHotkeyMgr;
import trader.common.TitleButtonIcon;

/**
 * The window that owns the application's menus: the main window as the menus and pages reach it.
 */
public class ClientMenuOwner extends TreeItem {
    public ClientMenuOwner() {
    }

    private HotkeyMgr hotkeyMgr;
    private MainWinHotkeyMgr mainWinHotkeyMgr;
    private ClientApp mainWindow;
    private TitleButtonIcon alertIcon;

    public HotkeyMgr getHotkeyMgr() {
        return hotkeyMgr;
    }

    public MainWinHotkeyMgr getMainWinHotkeyMgr() {
        return mainWinHotkeyMgr;
    }

    public ClientApp getMainWindow() {
        return mainWindow;
    }

    public void setAlertIcon(TitleButtonIcon alertIcon) {
        this.alertIcon = alertIcon;
    }

}
