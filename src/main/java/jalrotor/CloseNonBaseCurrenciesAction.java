package jalrotor;

import java.awt.event.ActionEvent;

import trader.action.JtsAction;

/**
 * Action that closes every non-base currency position through the panel owner.
 */
class CloseNonBaseCurrenciesAction extends JtsAction
{
   final PositionsPanel panel;

   CloseNonBaseCurrenciesAction(PositionsPanel positionspanel, String s)
   {
      super(s);
      panel = positionspanel;
   }

   @Override
   public void onAction(ActionEvent actionevent)
   {
      PositionsPanel.getOwner(panel).onCloseAllNonBaseCurrencies();
   }
}
