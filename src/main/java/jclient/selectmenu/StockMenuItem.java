package jclient.selectmenu;

import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicMenuItemUI;

/**
 * Look of the stock order items of the select menu.
 */
public class StockMenuItem
{
	/** Shows the smart-routed item in bold. */
	public static class SmartStockMenuItemUI extends BasicMenuItemUI
	{
		public SmartStockMenuItemUI( Object owner)
		{
		}

		@Override
		public void installUI( JComponent c)
		{
			super.installUI( c);
			c.setFont( c.getFont().deriveFont( Font.BOLD));
		}
	}
}
