/*
 * Replaces the contract selector's overlay popup with one listing the given items. Any popup that
 * is showing is closed first. Then, only if the market context is showing, a new popup is built
 * from the selector's strike listener, helper and provider. The items are copied into an
 * OverlayItem array, and the popup is anchored to the market context when it has no anchor yet.
 */
package trader.order.entry;

import java.util.List;

class OverlayUpdateTask implements Runnable
{
	final ContractSelector owner;
	final List items;
	
	OverlayUpdateTask(
		ContractSelector owner, List items)
	{
		this.owner = owner;
		this.items = items;
	}
	
	public void run()
	{
		if(ContractSelector.getOverlayPanelOf(
			this.owner) != null)
		{
			if(ContractSelector.getOverlayPanelOf(
				this.owner).isShowing())
			{
				ContractSelector.getOverlayPanelOf(
					this.owner).close();
			}
		}
		// If the market context is hidden, the old popup is still closed but no new one is made.
		if(!ContractSelector.getMarketContextOf(
			this.owner).isShowing())
			return;
		ContractSelector.setOverlayPanelOf(
			this.owner, new veldaren.overlay.OverlayPopup(
				ContractSelector.getStrikeListenerOf(
					this.owner),
				ContractSelector.getOverlayHelperOf(
					this.owner), 
				ContractSelector.getOverlayProviderOf(
					this.owner)));
		ContractSelector.getOverlayPanelOf(
			this.owner).setItems(
				(feature.roe.OverlayItem[])items.toArray(
					new feature.roe.OverlayItem[items.size()]));
		if(ContractSelector.getOverlayPanelOf(
			this.owner).getAnchor() == null)
		{
			ContractSelector.getOverlayPanelOf(
				this.owner).setAnchor(
					ContractSelector.getMarketContextOf(
						this.owner));
		}
	}
}
