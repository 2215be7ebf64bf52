package jalrotor;

import java.awt.event.ActionEvent;

import trader.action.JtsAction;

/**
 * Action that closes positions through the frame.
 */
class ClosePositionsAction extends JtsAction
{
   final AccountFrame frame;

   ClosePositionsAction(AccountFrame accountframe, String s)
   {
      super(s);
      frame = accountframe;
   }

   @Override
   public void onAction(ActionEvent actionevent)
   {
      frame.onClosePositions();
   }
}
