/*
 * Runnable that hides the listener's popup panel unless keyboard focus is inside that same panel.
 * It reads the focus owner when it runs, so any focus change made before then is taken into
 * account.
 */
package feature.configure;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

import javax.swing.SwingUtilities;

class HidePopupTask implements Runnable
{
  final ConfigDialogFocusListener owner;

  HidePopupTask(ConfigDialogFocusListener owner)
  {
    this.owner = owner;
  }

  public void run() {
    Component c = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
    HotkeyPopupPanel entry = null;
    if (c != null)
      entry = (HotkeyPopupPanel)SwingUtilities.getAncestorOfClass(HotkeyPopupPanel.class, c);
    if (entry == this.owner.dialog) return;
    this.owner.dialog.setVisible(false);
  }
}
