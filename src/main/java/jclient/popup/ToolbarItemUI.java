/*
 * Item button look whose state colour is the parent's, run through PopupMenuWindow.adjustColor
 * with the component. The handler-taking constructor ignores its argument.
 */
package jclient.popup;

import java.awt.Color;

import javax.swing.ButtonModel;
import javax.swing.JComponent;

import veldaren.plaf.ItemButtonUI;

class ToolbarItemUI extends ItemButtonUI {
   ToolbarItemUI() {
   }

   @Override
   protected Color getStateColor(JComponent component, ButtonModel model) {
      return PopupMenuWindow.adjustColor(component, super.getStateColor(component, model));
   }

   ToolbarItemUI(MenuMouseHandler handler) {
      this();
   }
}
