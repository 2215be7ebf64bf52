/*
 * Check box item for the enabled flag of the root's portfolio layout; TablePanel adds it in mode 0
 * when the trader dashboard is enabled, and getValue just returns loadValue's Boolean.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanelBase;

class ShowLegOption extends ConfigItem
{
	@SuppressWarnings("hiding")
	final TablePanel			owner;

	ShowLegOption( final TablePanel owner, final String name)
	{
		super( name);
		this.owner = owner;
	}

	protected Boolean loadValue()
	{
		return ConfigPanelBase.getRoot().getSettings().getPortfolioLayout().isEnabled();
	}

	@Override
	protected void setValue( final Object value)
	{
		final boolean b = ((Boolean)value).booleanValue();
		ConfigPanelBase.getRoot().getSettings().getPortfolioLayout().setEnabled( b);
	}

	@Override
	protected Object getValue()
	{
		return loadValue();
	}
}
