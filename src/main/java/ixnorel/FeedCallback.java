/*
 * Forwards each security definition it receives to BuildFlags.handleSecurityDefinition, together
 * with the owner and order fixed at construction; the context and response arguments are ignored.
 */
package ixnorel;

import jclient.AppContext;
import jclient.Order;
import jclient.ResponseInfo;
import jclient.SecurityDefinitionCallback;
import jsecdef.SecurityDefinition;

class FeedCallback
	implements SecurityDefinitionCallback
{

	FeedCallback(BuildFlags p_owner, Order p_target)
	{
		owner = p_owner;
		target = p_target;
	}

	public void process(SecurityDefinition securityRecord, AppContext appCtx, ResponseInfo response)
	{
		BuildFlags.handleSecurityDefinition(owner, target, securityRecord);
	}

	final Order target;
	final BuildFlags owner;
}
