/*
 * Wrapper handler that defers each contract delivery to the Swing event queue and otherwise
 * delegates to the wrapped handler.
 */
package jclient.selectmenu;

import java.awt.Window;

import javax.swing.SwingUtilities;

import jclient.ComboRow;
import jclient.RequestFactory;

import jsecdef.ContractList;
import jsecdef.ContractSelectionHandler;

/*
* EdtOrderHandler.java
*
*
*/
class EdtOrderHandler implements ContractSelectionHandler
{
	final ContractSelectionHandler target;
	final BlockOrderMenuItem owner;
	
	EdtOrderHandler( BlockOrderMenuItem owner, ContractSelectionHandler handler)
	{
		this.owner = owner;
		this.target = handler;
	}

	public Window getOwnerWindow()
	{
		return target.getOwnerWindow();
	}

	public void onContracts( RequestFactory context, ContractList orders, final ComboRow handler)
	{
		// Returns at once; the contracts reach routeOrders later on the event dispatch thread
		// rather than through this wrapper.
		SwingUtilities.invokeLater( new EdtDispatchRunnable( this, context, orders, handler));
	}

}
