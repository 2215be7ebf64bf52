/*
 * Handles key presses in the hotkey popup: Escape hides its parent window, then every key goes to
 * the window's LogicChangeListener dispatcher, and the returned HotkeyAction runs with a copy of
 * the event aimed at that listener's component.
 */
package feature.configure;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import feature.configure.panels.generic.LogicChangeListener;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyException;
import pelbetec.HotkeyKeyEvent;

import jutils.Utils;

class ConfigDialogKeyListener
  extends KeyAdapter
{
  ConfigDialogKeyListener(HotkeyPopupPanel dialog) {
    this.dialog = dialog; } @Override public void keyPressed(KeyEvent e) {
    // Escape hides the window
    if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
      HotkeyPopupPanel.getParentWindow(this.dialog).setVisible(false);
    }
    // Escape reaches the dispatcher too, because hiding the window does not return early.
    try {
      HotkeyAction action = LogicChangeListener.find(HotkeyPopupPanel.getParentWindow(this.dialog)).dispatch(new HotkeyKeyEvent(e));
      if (ConfigurationManager.warn) {
        // The copy keeps the id, time, modifiers, key code and char, and changes only the source.
        KeyEvent processed = new KeyEvent(LogicChangeListener.getComponent(HotkeyPopupPanel.getParentWindow(this.dialog)), e.getID(), e.getWhen(), e.getModifiers(), e.getKeyCode(), e.getKeyChar());
        action.run(processed);
      } else if (action != null) {
        KeyEvent processed = new KeyEvent(LogicChangeListener.getComponent(HotkeyPopupPanel.getParentWindow(this.dialog)), e.getID(), e.getWhen(), e.getModifiers(), e.getKeyCode(), e.getKeyChar());
        action.run(processed);
      } 
    } catch (HotkeyException ex) {
      // A dispatch failure is logged and the key press is otherwise dropped.
      Utils.logException(ex);
    } 
  }
  final HotkeyPopupPanel dialog;
}
