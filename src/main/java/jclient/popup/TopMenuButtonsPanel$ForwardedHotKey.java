/*
 * Wraps a hotkey action under the original's tag so it can stand in a popup menu. When it
 * executes, it ignores the given session and source. It runs the original with an EventObject
 * whose source is the popup's invoker, so the action works on the component the popup was opened
 * over. The handler-taking constructor drops the handler.
 */
package jclient.popup;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.JPopupMenu;

import jclient.AppContext;

import pelbetec.HotkeyAction;
import pelbetec.InsufficientDataException;

class TopMenuButtonsPanel$ForwardedHotKey extends HotkeyAction {
   private final JPopupMenu m_ownerPopupMenu;
   private final HotkeyAction m_originalAction;

   private HotkeyAction getOriginalAction() {
      return this.m_originalAction;
   }

   TopMenuButtonsPanel$ForwardedHotKey(HotkeyAction originalAction, JPopupMenu ownerPopupMenu) {
      super(originalAction.getTag());
      this.m_ownerPopupMenu = ownerPopupMenu;
      this.m_originalAction = originalAction;
   }

   // Runs the original action as if it had been triggered from the popup's invoker.
   @Override
   public void execute(AppContext session, Component source) throws InsufficientDataException {
      // A popup with no invoker yields null here, and the EventObject constructor then throws
      // IllegalArgumentException.
      this.m_originalAction.execute(new EventObject(this.m_ownerPopupMenu.getInvoker()));
   }

   TopMenuButtonsPanel$ForwardedHotKey(HotkeyAction originalAction, JPopupMenu ownerPopupMenu, MenuMouseHandler handler) {
      this(originalAction, ownerPopupMenu);
   }

   static HotkeyAction originalActionOf(TopMenuButtonsPanel$ForwardedHotKey hotKey) {
      return hotKey.getOriginalAction();
   }
}
