/*
 * Choice item for the palette name held on the root settings, with options supplied by the caller;
 * ColorPalettePanel passes three palette names.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanelBase;

/**
 * The color palette choice
 */
class ColorPaletteOption extends ConfigItem
{
	final PaletteHost host;
	final ColorPalettePanel	owner;

	ColorPaletteOption( final ColorPalettePanel owner, final String name, final Object[] options, final PaletteHost host)
	{
		super( name, options);
		this.owner = owner;
		this.host = host;
	}

	@Override
	protected Object getValue()
	{
		return ConfigPanelBase.getRoot().getSettings().getColorPaletteName();
	}

	@Override
	protected void setValue( final Object nm)
	{
		final String pName = (String)nm;
		// The write happens only when the chosen name differs from the stored one, e.g. picking
		// "dark" while "dark" is stored leaves the settings untouched.
		if ( !getValue().equals( pName))
		{
			ConfigPanelBase.getRoot().getSettings().setColorPaletteName( pName);
		}
	}
}
