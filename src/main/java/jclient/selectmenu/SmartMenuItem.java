/*
 * Menu item that places SMART orders and is labelled as directed or routed; non-directed items are
 * shown with the smart UI.
 */
package jclient.selectmenu;

import java.awt.event.ActionEvent;

import jclient.ContractRequest;

import jfix.OrderType;

import jutils.StringUtils;

import veldaren.menu.MenuItemSource;

import trader.common.tag.TagConstants;

public class SmartMenuItem extends SelectMenuItem implements MenuItemSource
{
	private static final String SMART_SUFFIX = " (SMART)"; //$NON-NLS-1$
	private final boolean directed;

	protected boolean isDirected()
	{
		return directed ;
	}

	public SmartMenuItem( MenuItemData fields, boolean directed)
	{
		super( fields, buildLabel( fields, directed));
		this.directed = directed;
		if( getText().endsWith( SMART_SUFFIX))
		{
			setUI( new StockMenuItem.SmartStockMenuItemUI( null));
		}
	}

	private static String buildLabel( MenuItemData fields, boolean directed)
	{
		// Directed with a tag gives the directed label; directed without a tag gives the route
		// label; not directed gives the route label plus " (SMART)".
		if( directed ? StringUtils.hasText( fields.getTag()) : directed)
		{
			return TagConstants.DIRECTED_LABEL.text();
		}
		else
		{
			return directed ? TagConstants.ROUTE_LABEL.text() : TagConstants.ROUTE_LABEL.text() + SMART_SUFFIX;
		}
	}

	/* (non-Javadoc)
	 * @see jclient.selectmenu.SelectMenuItem#perform(java.awt.event.ActionEvent)
	 */
	@Override
	public void perform( ActionEvent ae)
	{
		ContractRequest o = createOrder( OrderType.SMART);
		// Only primary, non-directed items that have a tag route to SMART and carry the tag.
		if( StringUtils.hasText( data.getTag()) && data.isPrimary() && ! directed)
		{
			o.setRoute( "SMART"); //$NON-NLS-1$
			o.setTag( data.getTag());
		}
		submitOrder( o);
	}

	/* (non-Javadoc)
	 * @see veldaren.menu.MenuItemSource#getSourceId()
	 */
	public String getSourceId()
	{
		// Example: quantity 100 gives "100." followed by the item text; the result is null when
		// there is no data.
		return data != null ? data.getQuantity() + "." + getText() : null; //$NON-NLS-1$
	}

	public boolean isSmart()
	{
		// True only when the text equals the directed label.
		return data == null ? false : TagConstants.DIRECTED_LABEL.text().equals( getText());
	}

}
