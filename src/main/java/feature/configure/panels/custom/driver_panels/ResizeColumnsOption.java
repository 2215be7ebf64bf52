/*
 * Check box item for the auto-resize-columns flag of the root UI settings, tooltip
 * RESIZE_COLUMNS_TIP. Unlike AllowDetachPagesOption, setValue writes every time, with no mode
 * check or equality test.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanelBase;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

/**
 * UISettings>autoResizeColumns
 */
class ResizeColumnsOption extends ConfigItem
{
	@SuppressWarnings("hiding")
	final DisplayPanel			owner;

	ResizeColumnsOption( final DisplayPanel owner, final String name)
	{
		super( name);
		this.owner = owner;
	}

	@Override
	protected DescriptionTag getTagKey()
	{
		return TagConstants.RESIZE_COLUMNS_TIP;
	}

	@Override
	protected Object getValue()
	{
		return new Boolean( ConfigPanelBase.getRoot().getSettings().getUiSettings().getAutoResizeColumns());
	}

	@Override
	protected void setValue( final Object value)
	{
		final boolean b = ((Boolean)value).booleanValue();
		ConfigPanelBase.getRoot().getSettings().getUiSettings().setAutoResizeColumns( b);
	}
}
