/*
 * Action that calls the account frame's close-positions handler when triggered.
 */
package jalrotor;

import java.awt.event.ActionEvent;

import trader.action.JtsAction;

class ClosePositionsAction extends JtsAction
{
   final AccountFrame frame;

   ClosePositionsAction(AccountFrame accountFrame, String name)
   {
      super(name);
      frame = accountFrame;
   }

   @Override
   public void onAction(ActionEvent e)
   {
      frame.onClosePositions();
   }
}
