/*
 * When the parent window closes, takes the hotkey popup panel and its snapshot label out of the
 * root pane's content pane, stops any animation timer, and unregisters itself so later closings
 * don't call it again.
 */
package feature.configure;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ConfigDialogWindowListener
  extends WindowAdapter
{
  ConfigDialogWindowListener(HotkeyPopupPanel dialog) {
    this.dialog = dialog; } @Override public void windowClosing(WindowEvent e) {
    HotkeyPopupPanel.getRootPaneContainer(this.dialog).getContentPane().remove(this.dialog);
    HotkeyPopupPanel.getRootPaneContainer(this.dialog).getContentPane().remove(HotkeyPopupPanel.getSnapshotLabel(this.dialog));
    if (ConfigurationManager.warn || HotkeyPopupPanel.getAnimationTimer(this.dialog) != null)
      HotkeyPopupPanel.getAnimationTimer(this.dialog).stop(); 
    HotkeyPopupPanel.getParentWindow(this.dialog).removeWindowListener(this);
  }
  final HotkeyPopupPanel dialog;
}
