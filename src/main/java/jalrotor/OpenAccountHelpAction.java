/*
 * Action that shows the help window and then opens its topic on the account window.
 */
package jalrotor;

import java.awt.event.ActionEvent;

import jhelp.HelpManager;

import trader.action.BaseAction;

class OpenAccountHelpAction extends BaseAction
{
   final AccountFrame frame;

   OpenAccountHelpAction(AccountFrame accountFrame, String name)
   {
      super(name);
      frame = accountFrame;
   }

   public void actionPerformed(ActionEvent e)
   {
      // The help window is made visible before the topic is selected.
      HelpManager.getInstance().setVisible(true);
      HelpManager.getInstance().showTopic("usersguidebook_realtimeactivitymonitoring_the_account_window_htm");
   }
}
