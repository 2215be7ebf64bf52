/*
 * Action that calls the account frame's create-all-tickers handler when triggered.
 */
package jalrotor;

import java.awt.event.ActionEvent;

import trader.action.JtsAction;

class CreateAllTickersAction extends JtsAction
{
   final AccountFrame frame;

   CreateAllTickersAction(AccountFrame accountFrame, String name)
   {
      super(name);
      frame = accountFrame;
   }

   @Override
   public void onAction(ActionEvent e)
   {
      frame.onCreateAllTickers();
   }
}
