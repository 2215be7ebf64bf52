/*
 * Binds a text row to the UI settings' title bar text, found through ConfigPanelBase.getRoot() on
 * each call. With ConfigItem's apply, a field cleared to blank yields null, and because this row
 * is not nullable, the stored text stays as it was.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel2;
import feature.configure.panels.generic.ConfigPanelBase;

/**
 * UISettings>titlebarText: the text field of the main window's title bar text.
 */
class TitlebarTextOption extends ConfigItem
{
	@SuppressWarnings("hiding")
	final ConfigPanel2			owner;

	TitlebarTextOption( final ConfigPanel2 owner, final String name)
	{
		super( name);
		this.owner = owner;
	}

	@Override
	protected Object getValue()
	{
		return ConfigPanelBase.getRoot().getSettings().getUiSettings().getTitlebarText();
	}

	@Override
	protected void setValue( final Object value)
	{
		ConfigPanelBase.getRoot().getSettings().getUiSettings().setTitlebarText( (String)value);
	}
}
