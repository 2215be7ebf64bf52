package jalrotor;

import java.awt.event.ActionEvent;

import trader.action.JtsAction;

/**
 * Print menu action; delegates to the frame.
 */
class PrintAccountAction extends JtsAction
{
   final AccountFrame frame;

   PrintAccountAction(AccountFrame accountframe, String s)
   {
      super(s);
      frame = accountframe;
   }

   @Override
   public void onAction(ActionEvent actionevent)
   {
      frame.onPrint();
   }
}
