/*
 * Binds a row to the show-leg-exec-only flag of the UI settings, found through
 * ConfigPanelBase.getRoot() on each call; the value travels as a Boolean, which ConfigItem shows
 * as a check box and hands back on apply.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel2;
import feature.configure.panels.generic.ConfigPanelBase;

/**
 * UISettings>showLegExecOnly
 */
class ShowLegsOnlyOption extends ConfigItem
{
	@SuppressWarnings("hiding")
	final ConfigPanel2			owner;

	ShowLegsOnlyOption( final ConfigPanel2 owner, final String name)
	{
		super( name);
		this.owner = owner;
	}

	@Override
	protected Object getValue()
	{
		return new Boolean( ConfigPanelBase.getRoot().getSettings().getUiSettings().getShowLegExecOnly());
	}

	@Override
	protected void setValue( final Object value)
	{
		ConfigPanelBase.getRoot().getSettings().getUiSettings().setShowLegExecOnly( ((Boolean)value).booleanValue());
	}
}
