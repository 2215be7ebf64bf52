/*
 * Listener for a quantity choice button. It clears the cached commission and sets it to
 * Double.MAX_VALUE, then selects its size index in the order model. Finally it refreshes the
 * quantity and price panels, the layout and the controller.
 */
package trader.order.confirm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QuantityButtonListener implements ActionListener
{
	final int index;

	QuantityButtonListener(
			OrderConfirmController owner__,
			int index__)
	{
		owner = owner__;
		index = index__;

	}

	final OrderConfirmController owner;

	public void actionPerformed( ActionEvent e )
	{
		OrderConfirmController.setCommissionCached( owner , false );
		OrderConfirmController.setCommission( owner , Double.MAX_VALUE );

		OrderConfirmController.ownerOf(owner).getOrderModel().selectSize( index );

		OrderConfirmController.ownerOf(owner).getQuantityPanel().onUpdate();

		OrderConfirmController.ownerOf(owner).getPricePanel().onUpdate();

		OrderConfirmController.ownerOf(owner).refreshLayout();

		OrderConfirmController.refreshOf(owner);

	}
	
}
