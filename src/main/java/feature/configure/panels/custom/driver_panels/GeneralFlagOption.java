package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanelBase;

/**
 * Check box that reads and writes the root's arbitrage-meter setting, not a field of its owner panel.
 */
class GeneralFlagOption extends ConfigItem
{
	final DisplayPanel				owner;

	GeneralFlagOption( final DisplayPanel owner, final String name)
	{
		super( name);
		this.owner = owner;
	}

	@Override
	protected Object getValue()
	{
		return new Boolean( ConfigPanelBase.getRoot().getSettings().getAnalyticsSettings().isArbitrageMeter());
	}

	@Override
	protected void setValue( final Object value)
	{
		// The value must be a non-null Boolean; anything else throws.
		final boolean b = ((Boolean)value).booleanValue();
		ConfigPanelBase.getRoot().getSettings().getAnalyticsSettings().setArbitrageMeter( b);
	}
}
