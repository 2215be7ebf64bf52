package feature.configure;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ConfigDialogWindowListener
  extends WindowAdapter
{
  ConfigDialogWindowListener(HotkeyPopupPanel dialog) {
    this.dialog = dialog; } @Override public void windowClosing(WindowEvent e) {
    // Takes this entry and its panel off the dialog, stops any timer, and removes this listener so
    // closing runs once.
    HotkeyPopupPanel.getDialog(this.dialog).getContentPane().remove(this.dialog);
    HotkeyPopupPanel.getDialog(this.dialog).getContentPane().remove(HotkeyPopupPanel.getPanel(this.dialog));
    if (ConfigurationManager.warn || HotkeyPopupPanel.getTimer(this.dialog) != null)
      HotkeyPopupPanel.getTimer(this.dialog).stop(); 
    HotkeyPopupPanel.getWindow(this.dialog).removeWindowListener(this);
  }
  final HotkeyPopupPanel dialog;
}
