/*
 * Lays out a titled group of three color rows: the in-the-money toggle built by createOptionsItem,
 * then the in-the-money and out-of-the-money color pickers.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel2;
import jclient.AppContext;
import trader.common.tag.TagConstants;

/**
 * The in-the-money / out-of-the-money color options
 */
public class ColorOptionsPanel extends ConfigPanel2
{
	public ColorOptionsPanel()
	{
		super(false, false);
		setBorder( TagConstants.COLOR_OPTIONS_TITLE.createBorder());
		addItem( createOptionsItem( getRoot()));
		addItem( new ColorPropertyItem( this, "In_the_money_color"));
		addItem( new SecondaryColorItem( this, "Out_of_the_money_color"));
	}
	
	/**
	 * Static and public, so callers can build the toggle from any AppContext; each call returns a
	 * new ClientToggleItem.
	 */
	public static ConfigItem createOptionsItem( AppContext context)
	{
		return new ClientToggleItem( "Color_options_in-the-money", context);
	}
}
