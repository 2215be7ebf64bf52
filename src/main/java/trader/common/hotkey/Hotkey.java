package trader.common.hotkey;

import jalrotor.def.AccountSpec;

import jclient.AppContext;

/**
 * The hotkeys of a selection provider; the account they trade in is the application's default one.
 */
public class Hotkey extends HotkeySet {
    public AccountSpec getAccount() {
        return AppContext.getInstance().getDefaultAccountSpec();
    }
}
