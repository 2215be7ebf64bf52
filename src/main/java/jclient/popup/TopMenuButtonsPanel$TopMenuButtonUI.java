/*
 * Rounded button look for the top menu buttons. The parent's button colour is run through
 * PopupMenuWindow.adjustColor, the default colour comes from the current Flags, and isPainted is
 * true for every component. The handler-taking constructor ignores its argument.
 */
package jclient.popup;

import java.awt.Color;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

import veldaren.plaf.Flags;
import veldaren.plaf.JtsRoundedButtonUI;

class TopMenuButtonsPanel$TopMenuButtonUI extends JtsRoundedButtonUI {
   TopMenuButtonsPanel$TopMenuButtonUI() {
   }

   @Override
   protected Color getButtonColor(AbstractButton button) {
      return PopupMenuWindow.adjustColor(button, super.getButtonColor(button));
   }

   @Override
   protected boolean isPainted(JComponent component) {
      return true;
   }

   @Override
   protected Color getDefaultColor() {
      return Flags.current().getColor();
   }

   TopMenuButtonsPanel$TopMenuButtonUI(MenuMouseHandler handler) {
      this();
   }
}
