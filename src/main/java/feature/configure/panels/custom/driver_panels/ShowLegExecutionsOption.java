package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanelBase;
import belvalio.UISettings;

/**
 * Check box shown for the show-leg-executions-only flag.
 */
class ShowLegExecutionsOption extends ConfigItem
{
	@SuppressWarnings("hiding")
	final DisplayOptionsPanel		owner;

	ShowLegExecutionsOption( final DisplayOptionsPanel owner, final String name)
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
		final boolean b = ((Boolean)value).booleanValue();
		// In mode 0, if the show-leg-exec-only flag already matches, nothing is written.
		UISettings uiSets = ConfigPanelBase.getRoot().getSettings().getUiSettings();
		if ( PanelFlags.mode == 0)
		{
			if ( uiSets.getShowLegExecOnly() == b)
				return;				// Done (same value)
			uiSets = ConfigPanelBase.getRoot().getSettings().getUiSettings();
		}
		// The write goes to the stocks-with-options-in-bold setting, while getValue reads
		// show-leg-exec-only.
		uiSets.setDisplayStocksWithOptsInBold( b);
	}
}
