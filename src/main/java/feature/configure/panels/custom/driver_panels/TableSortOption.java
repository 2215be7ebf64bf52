/*
 * Check box item with the TABLE_SORT label and tip that reads and writes the
 * display-buy/sell-mouse-pointers flag of the root UI settings; getValue returns the Boolean from
 * loadValue, and setValue unboxes its argument before storing it.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanelBase;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

class TableSortOption extends ConfigItem
{
	final TablePanel					owner;

	TableSortOption( final TablePanel owner, final String name)
	{
		super( name);
		this.owner = owner;
	}

	@Override
	protected DescriptionTag getTagKey()
	{
		return TagConstants.TABLE_SORT_TIP;
	}

	protected Boolean loadValue()
	{
		return ConfigPanelBase.getRoot().getSettings().getUiSettings().getDisplayBuySellMousePointers();
	}

	@Override
	protected void setValue( final Object value)
	{
		final Boolean b = (Boolean)value;
		ConfigPanelBase.getRoot().getSettings().getUiSettings().setDisplayBuySellMousePointers( b.booleanValue());
	}

	@Override
	protected Object getValue()
	{
		return loadValue();
	}
}
