/*
 * Runnable that reports a failed what-if check in the confirmation dialog of the given controller.
 * Outside debug mode it does nothing once that dialog is hidden. Otherwise it logs, refreshes the
 * messages and price panels, then shows one error: a formatted order error when no order is given,
 * else the supplied message, else a generic error.
 */
package trader.order.confirm;

import javax.swing.JComponent;

import jclient.Order;

import jfix.WhatIfResponse;

import jutils.StringUtils;

import trader.common.tag.TagConstants;

class ErrorNotifier implements Runnable
{
	final Order client;
	
	public void run()
	{
		if( !ConfirmPanel.debugMode )
		{	if( !OrderConfirmController.isDialogVisibleOf( owner) )
				return;

			StringUtils.log( "What if order processed with error:" + this.client + " msg:" + order);
			
			OrderConfirmController.ownerOf(owner).getMessagesPanel().onUpdate();
			
		}
		
		OrderConfirmController.ownerOf(owner).getPricePanel().onUpdate();
		
		// Outside debug mode each branch below returns after its showMessage, so only one error
		// appears. The response text falls back to empty when the response is null.
		if( !ConfirmPanel.debugMode )
		{	if( this.client == null )
			{	OrderConfirmController.ownerOf(owner).showMessage(
					TagConstants.ORDER_ERROR.format(
						new String[] {
								"" + ( ConfirmPanel.debugMode ? order.getText() : ( order == null ? "" : order.getText() ) )
							}),
						null,
						WhatIfResult.ERROR,
						new JComponent[0] );
				if( !ConfirmPanel.debugMode )
					return;
			}
			
		
			if( this.message != null )
			{	OrderConfirmController.ownerOf(owner).showMessage(
					message,
					null,
					WhatIfResult.ERROR,
					new JComponent[0] );
				if( !ConfirmPanel.debugMode )
					return;
			}
		}
		
		OrderConfirmController.ownerOf(owner).showMessage(
				TagConstants.GENERIC_ERROR.getText(),
				null,
				WhatIfResult.ERROR,
				new JComponent[0] );
		
	}

	final OrderConfirmController owner;

	final WhatIfResponse order;

	final String message;

	ErrorNotifier(
			OrderConfirmController owner__,
			Order client__,
			WhatIfResponse order__,
			String message__)
	{
		owner = owner__;
		client = client__;
		order = order__;
		message = message__;

	}


}
