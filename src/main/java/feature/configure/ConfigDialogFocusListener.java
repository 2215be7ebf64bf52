/*
 * When the hotkey popup panel loses focus, queues a HidePopupTask built from this listener on the
 * Swing event thread.
 */
package feature.configure;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.SwingUtilities;

class ConfigDialogFocusListener
  extends FocusAdapter
{
  ConfigDialogFocusListener(HotkeyPopupPanel dialog) {
    this.dialog = dialog; } @Override public void focusLost(FocusEvent e) { 
    
    // Deferred with invokeLater so the task runs after the current focus change has finished.
    SwingUtilities.invokeLater(new HidePopupTask(this));
  }
  
  final HotkeyPopupPanel dialog;
}
