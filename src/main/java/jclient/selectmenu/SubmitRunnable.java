/*
 * Task that applies a stored contract list to the submit context's controller whenever it is run.
 */
package jclient.selectmenu;

import jsecdef.ContractList;

/*
* SubmitRunnable.java
*
*
*/
class SubmitRunnable implements Runnable
{
	final ContractList orders;
	final SubmitContext owner;
	
	SubmitRunnable( SubmitContext owner, ContractList orders)
	{
		this.owner = owner;
		this.orders = orders;
	}

	public void run()
	{
		SelectMenuController.applyContracts( owner.controller, orders);
	}

}
