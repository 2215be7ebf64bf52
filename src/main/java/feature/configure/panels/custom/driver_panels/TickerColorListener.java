package feature.configure.panels.custom.driver_panels;

import java.awt.Color;

import feature.ui.SelectorListener;

/**
 * Puts the colour picked in the ticker row page's colour selector into its colour panel.
 */
public class TickerColorListener implements SelectorListener
{
	final TickerRowSettingsPanel owner;

	TickerColorListener( TickerRowSettingsPanel owner)
	{
		this.owner = owner;
	}

	public void selected( Object key, Object value)
	{
		if ( value instanceof Color)
			TickerRowSettingsPanel.getColorPanel( owner).setColor( (Color)value);
	}
}
