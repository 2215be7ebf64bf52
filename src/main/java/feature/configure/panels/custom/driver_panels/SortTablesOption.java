/*
 * Check box item for the root UI settings flag read by getSortTablesOnHeaderClick; TablePanel adds
 * it only in mode 0, and each write stores the unboxed value with no comparison.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanelBase;

/**
 * Enable the Sort Tables flag - UI setting
 */
class SortTablesOption extends ConfigItem
{
	final TablePanel			owner;

	SortTablesOption( final TablePanel owner, final String name)
	{
		super( name);
		this.owner = owner;
	}

	@Override
	protected Object getValue()
	{
		return new Boolean( ConfigPanelBase.getRoot().getSettings().getUiSettings().getSortTablesOnHeaderClick());
	}

	@Override
	protected void setValue( final Object value)
	{
		final boolean b = ((Boolean)value).booleanValue();
		ConfigPanelBase.getRoot().getSettings().getUiSettings().setSortTablesOnHeaderClick( b);
	}
}
