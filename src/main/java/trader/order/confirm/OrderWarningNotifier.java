/*
 * Runnable that shows a what-if warning or error in the controller's confirmation dialog. Outside
 * debug mode it does nothing once the dialog is hidden, or when the message mentions the minimum
 * order size. Otherwise it refreshes the messages panel and shows the message with suggestions for
 * the response. For errors only, it then disables transmitting.
 */
package trader.order.confirm;

import jfix.WhatIfResponse;

class OrderWarningNotifier implements Runnable
{
	public void run()
	{
		if( !ConfirmPanel.debugMode && !OrderConfirmController.isDialogVisibleOf( owner) )
			return;
		
		if( !ConfirmPanel.debugMode )
		{	if( message != null )
			{	if( message.indexOf( "your order is smaller than the minimum order size" ) >= 0 )
					return;

			}

			OrderConfirmController.ownerOf(owner).getMessagesPanel().onUpdate();
			
		}
		
			OrderConfirmController.ownerOf(owner).showMessage(
				message,
				title,
				error ? WhatIfResult.ERROR : WhatIfResult.WARNING,
				OrderConfirmController.suggestionsOf(owner, this.order) );
		
		if( !ConfirmPanel.debugMode && !error )
			return;

		OrderConfirmController.ownerOf(owner).disableTransmit();

	}

	final OrderConfirmController owner;

	final String message;
	final String title;
	final boolean error;
	final WhatIfResponse order;

	OrderWarningNotifier(
			OrderConfirmController owner__,
			String message__,
			String title__,
			boolean error__,
			WhatIfResponse order__)
	{
		owner = owner__;
		message = message__;
		title = title__;
		error = error__;
		order = order__;

	}


}
