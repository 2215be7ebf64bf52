/*
 * Binds a check box to the root UI settings' display-stocks-with-options-in-bold flag: getValue
 * boxes the current flag, and setValue unboxes the request and writes it; in modes other than 0 it
 * writes without comparing first.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanelBase;
import belvalio.UISettings;

/**
 * Check box for the display-stocks-with-options-in-bold flag.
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
		return new Boolean( ConfigPanelBase.getRoot().getSettings().getUiSettings().getDisplayStocksWithOptsInBold());
	}

	@Override
	protected void setValue( final Object value)
	{
		final boolean b = ((Boolean)value).booleanValue();
		// In mode 0, if the flag already matches, nothing is written.
		UISettings uiSets = ConfigPanelBase.getRoot().getSettings().getUiSettings();
		if ( PanelFlags.mode == 0)
		{
			if ( uiSets.getDisplayStocksWithOptsInBold() == b)
				return;				// Done (same value)
			// After the comparison the UI settings are looked up from the root again, and that
			// object receives the write.
			uiSets = ConfigPanelBase.getRoot().getSettings().getUiSettings();
		}
		uiSets.setDisplayStocksWithOptsInBold( b);
	}
}
