/*
 * Check box item for the suppress-others'-alerts flag of the root UI settings, added by TablePanel
 * in mode 0 only when the trader dashboard is enabled; reads go through loadValue.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanelBase;

class TitleOption extends ConfigItem
{
	final TablePanel		owner;

	TitleOption( final TablePanel owner, final String name)
	{
		super( name);
		this.owner = owner;
	}

	protected Boolean loadValue()
	{
		return ConfigPanelBase.getRoot().getSettings().getUiSettings().getSuppressOthersAlerts();
	}

	@Override
	protected void setValue( final Object value)
	{
		final boolean b = ((Boolean)value).booleanValue();
		ConfigPanelBase.getRoot().getSettings().getUiSettings().setSuppressOthersAlerts( b);
	}

	@Override
	protected Object getValue()
	{
		return loadValue();
	}
}
