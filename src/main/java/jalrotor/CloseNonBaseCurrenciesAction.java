/*
 * Action that, when triggered, calls the positions panel owner's handler for closing all non-base
 * currencies.
 */
package jalrotor;

import java.awt.event.ActionEvent;

import trader.action.JtsAction;

class CloseNonBaseCurrenciesAction extends JtsAction
{
   final PositionsPanel panel;

   CloseNonBaseCurrenciesAction(PositionsPanel positionsPanel, String name)
   {
      super(name);
      panel = positionsPanel;
   }

   @Override
   public void onAction(ActionEvent e)
   {
      PositionsPanel.getOwner(panel).onCloseAllNonBaseCurrencies();
   }
}
