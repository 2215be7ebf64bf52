/*
 * Action that, when triggered, calls the positions panel owner's close-currency-position handler.
 */
package jalrotor;

import java.awt.event.ActionEvent;

import trader.action.JtsAction;

class CloseCurrencyPositionAction extends JtsAction
{
   final PositionsPanel panel;

   CloseCurrencyPositionAction(PositionsPanel positionsPanel, String name)
   {
      super(name);
      panel = positionsPanel;
   }

   @Override
   public void onAction(ActionEvent e)
   {
      PositionsPanel.getOwner(panel).onCloseCurrencyPosition();
   }
}
