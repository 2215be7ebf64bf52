/*
 * Hotkey manager for the WRITE_OPTIONS_HOTKEYS config type; initDefaults and initActions are
 * empty, so it registers no hotkeys or actions of its own.
 */
package feature.optionhedger.write;

import pelbetec.HotkeyMgr;

import trader.configuration.data.ConfigType;

public class WriteOptionsHotkeyMgr extends HotkeyMgr
{
  public WriteOptionsHotkeyMgr() {
    super(ConfigType.WRITE_OPTIONS_HOTKEYS);
  }


  @Override
  public void initDefaults() { }
  @Override
  public void initActions() { }
}
