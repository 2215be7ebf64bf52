package jalrotor;

import java.awt.event.ActionEvent;

import trader.action.JtsAction;

/**
 * Action that closes the selected currency position through the panel owner.
 */
class CloseCurrencyPositionAction extends JtsAction
{
   final PositionsPanel panel;

   CloseCurrencyPositionAction(PositionsPanel positionspanel, String s)
   {
      super(s);
      panel = positionspanel;
   }

   @Override
   public void onAction(ActionEvent actionevent)
   {
      PositionsPanel.getOwner(panel).onCloseCurrencyPosition();
   }
}
