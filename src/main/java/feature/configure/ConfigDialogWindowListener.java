package feature.configure;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ConfigDialogWindowListener
  extends WindowAdapter
{
  ConfigDialogWindowListener(MenuEntry dialog) {
    this.dialog = dialog; } @Override public void windowClosing(WindowEvent e) {
    // Takes this entry and its panel off the dialog, stops any timer, and removes this listener so
    // closing runs once.
    MenuEntry.getDialog(this.dialog).getContentPane().remove(this.dialog);
    MenuEntry.getDialog(this.dialog).getContentPane().remove(MenuEntry.getPanel(this.dialog));
    if (ConfigurationManager.warn || MenuEntry.getTimer(this.dialog) != null)
      MenuEntry.getTimer(this.dialog).stop(); 
    MenuEntry.getWindow(this.dialog).removeWindowListener(this);
  }
  final MenuEntry dialog;
}
