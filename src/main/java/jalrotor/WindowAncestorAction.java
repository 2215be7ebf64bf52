/*
 * Asks the window manager to activate the window that contains the summary panel.
 */
package jalrotor;

import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

import trader.action.JtsAction;
import trader.common.TitleButtonIcon;

class WindowAncestorAction extends JtsAction
{
   final SummaryPanel window;

   WindowAncestorAction(SummaryPanel panel, TitleButtonIcon icon)
   {
      super(icon);
      window = panel;
   }

   @Override
   public void onAction(ActionEvent e)
   {
      getAppContext().getWindowManager().activate(SwingUtilities.getWindowAncestor(window));
   }
}
