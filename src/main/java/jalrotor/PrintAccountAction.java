/*
 * Action that calls the account frame's print handler when triggered.
 */
package jalrotor;

import java.awt.event.ActionEvent;

import trader.action.JtsAction;

class PrintAccountAction extends JtsAction
{
   final AccountFrame frame;

   PrintAccountAction(AccountFrame accountFrame, String name)
   {
      super(name);
      frame = accountFrame;
   }

   @Override
   public void onAction(ActionEvent e)
   {
      frame.onPrint();
   }
}
