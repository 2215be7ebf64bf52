/*
 * An action listener that, on each event, passes the window and the checkbox's current selected
 * state to WindowUtils.applyToggle.
 */
package trader.common;

import java.awt.event.ActionEvent;

import veldaren.WindowUtils;
import jutils.ToggleCheckBox;

class WindowToggleListener implements java.awt.event.ActionListener
{
  final ToggleCheckBox checkBox;
  final java.awt.Window window;

  WindowToggleListener(ToggleCheckBox checkBox, java.awt.Window window)
  {
    this.checkBox = checkBox;
    this.window = window;
  }

  public void actionPerformed(ActionEvent ae)
  {
    WindowUtils.applyToggle(window, checkBox.isSelected());
  }
}
