/*
 * Panel with a single palette choice row: the item gets a PaletteChangeListener built from this
 * panel and the host, and is added with a localized hint.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel2;
import ji18n.Language;

/**
 * The UI color palette selection panel
 */
class ColorPalettePanel extends ConfigPanel2
{
	final PaletteHost host;

	public ColorPalettePanel( final PaletteHost host)
	{
		super(true, false);
		this.host = host;

		ConfigItem item = new ColorPaletteOption( this, "color_palette_name", new String[] { "classic",
				"dark", "light"}, host);
		item.setChangeListener( new PaletteChangeListener( this, host));
		addItem( item, Language.getString("color_palette_name_hint"));
	}
}
