package jalrotor;

import java.awt.event.ActionEvent;

import trader.action.JtsAction;

/**
 * Action that creates tickers for all positions through the frame.
 */
class CreateAllTickersAction extends JtsAction
{
   final AccountFrame frame;

   CreateAllTickersAction(AccountFrame accountframe, String s)
   {
      super(s);
      frame = accountframe;
   }

   @Override
   public void onAction(ActionEvent actionevent)
   {
      frame.onCreateAllTickers();
   }
}
