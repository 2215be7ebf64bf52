package feature.configure.panels.custom.driver_panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import feature.configure.panels.generic.ConfigPanelBase;

import obtator.veldaren.plaf.Themes;

/**
 * A palette chosen on the color palette panel becomes the theme in use (the start reads the saved one).
 */
public class PaletteChangeListener implements ActionListener
{
	final ColorPalettePanel owner;
	final PaletteHost host;

	PaletteChangeListener( final ColorPalettePanel owner, final PaletteHost host)
	{
		this.owner = owner;
		this.host = host;
	}

	public void actionPerformed( final ActionEvent e)
	{
		Themes.setTheme( ConfigPanelBase.getRoot().getSettings().getColorPaletteName());
	}
}
