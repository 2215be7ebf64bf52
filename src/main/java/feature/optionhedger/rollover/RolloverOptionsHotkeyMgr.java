/*
 * Hotkey manager bound to the rollover options config type that does nothing extra when activated
 * or deactivated.
 */
package feature.optionhedger.rollover;

import pelbetec.HotkeyMgr;

import trader.configuration.data.ConfigType;

public class RolloverOptionsHotkeyMgr extends HotkeyMgr {

    public RolloverOptionsHotkeyMgr() {
        super(ConfigType.ROLLOVER_OPTIONS);
    }

    @Override
    public void onActivate() { }

    @Override
    public void onDeactivate() { }
}
