/*
 * Sends a close request on the settings window to closeWindow on that window's controller.
 */
package feature.configure;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SettingsWindowListener
  extends WindowAdapter
{
  SettingsWindowListener(ConfigWindow empty) {
    this.settings = empty;
  }
  
  final ConfigWindow settings;
  
  @Override
  public void windowClosing(WindowEvent e) {
    this.settings.controller.closeWindow();
  }
}
