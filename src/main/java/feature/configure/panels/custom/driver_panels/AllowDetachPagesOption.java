/*
 * Check box item that binds the allow-detach-pages flag of the root UI settings: getValue reads it
 * from ConfigPanelBase.getRoot() on every call, and setValue writes it back. In PanelFlags mode 0
 * the write is skipped when the flag already holds the requested value, so an unchanged box makes
 * no setter call.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanelBase;
import belvalio.UISettings;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

/**
 * UISettings>allowDetachPage
 */
class AllowDetachPagesOption extends ConfigItem
{
	@SuppressWarnings("hiding")
	final DisplayPanel			owner;

	AllowDetachPagesOption( final DisplayPanel owner, final String name)
	{
		super( name);
		this.owner = owner;
	}

	@Override
	protected DescriptionTag getTagKey()
	{
		return TagConstants.ALLOW_DETACH_PAGES_TIP;
	}

	@Override
	protected Object getValue()
	{
		return new Boolean( ConfigPanelBase.getRoot().getSettings().getUiSettings().getAllowDetachPages());
	}

	@Override
	protected void setValue( final Object value)
	{
		// value must be a non-null Boolean; anything else fails here with a NullPointerException
		// or ClassCastException before any settings are touched.
		final boolean b = ((Boolean)value).booleanValue();
		UISettings uiSets = ConfigPanelBase.getRoot().getSettings().getUiSettings();
		if ( PanelFlags.mode == 0)
		{
			if ( uiSets.getAllowDetachPages() == b)
				return;				// Done
			uiSets = ConfigPanelBase.getRoot().getSettings().getUiSettings();
		}
		uiSets.setAllowDetachPages( b);
	}
}
