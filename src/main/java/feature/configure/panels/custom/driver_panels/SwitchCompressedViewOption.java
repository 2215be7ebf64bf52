/*
 * Check box item for the trigger-compressed-view flag in the root UI settings, with the
 * SWITCH_COMPRESSED_VIEW_TIP tooltip. setValue follows the same pattern as the other DisplayPanel
 * flags: in mode 0 a request equal to the stored flag returns early, otherwise the settings are
 * fetched anew and written; in other modes the write always happens.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanelBase;
import belvalio.UISettings;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

/**
 * UISettings>triggerCompressedView
 */
class SwitchCompressedViewOption extends ConfigItem
{
	@SuppressWarnings("hiding")
	final DisplayPanel			owner;

	SwitchCompressedViewOption( final DisplayPanel owner, final String name)
	{
		super( name);
		this.owner = owner;
	}

	@Override
	protected DescriptionTag getTagKey()
	{
		return TagConstants.SWITCH_COMPRESSED_VIEW_TIP;
	}

	@Override
	protected Object getValue()
	{
		return new Boolean( ConfigPanelBase.getRoot().getSettings().getUiSettings().getTriggerCompressedView());
	}

	@Override
	protected void setValue( final Object value)
	{
		final boolean b = ((Boolean)value).booleanValue();
		UISettings uiSets = ConfigPanelBase.getRoot().getSettings().getUiSettings();
		if ( PanelFlags.mode == 0)
		{
			if ( uiSets.getTriggerCompressedView() == b)
				return;				// Done (same value)
			uiSets = ConfigPanelBase.getRoot().getSettings().getUiSettings();
		}
		uiSets.setTriggerCompressedView( b);
	}
}
