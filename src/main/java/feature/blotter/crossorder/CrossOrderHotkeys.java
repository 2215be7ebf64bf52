/*
 * A HotkeyHandler subclass whose one constructor passes both arguments unchanged to its parent.
 */
package feature.blotter.crossorder;

import trader.common.hotkey.HotkeyHandler;

public class CrossOrderHotkeys extends HotkeyHandler {
  public CrossOrderHotkeys(Object arg0, Object arg1) {
    super(arg0, arg1);
  }
}
