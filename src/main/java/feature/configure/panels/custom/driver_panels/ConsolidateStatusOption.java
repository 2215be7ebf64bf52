/*
 * Check box item for the consolidate-status flag in the root UI settings, with its tooltip from
 * CONSOLIDATE_STATUS_TIP. getValue reads the flag fresh each time; setValue unboxes the Boolean
 * and, in PanelFlags mode 0, compares before writing, while in other modes it writes
 * unconditionally.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanelBase;
import belvalio.UISettings;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

/**
 * UISettings>ConsolidateStatus
 */
class ConsolidateStatusOption extends ConfigItem
{
	@SuppressWarnings("hiding")
	final DisplayPanel			owner;

	ConsolidateStatusOption( final DisplayPanel owner, final String name)
	{
		super( name);
		this.owner = owner;
	}

	@Override
	protected DescriptionTag getTagKey()
	{
		return TagConstants.CONSOLIDATE_STATUS_TIP;
	}

	@Override
	protected Object getValue()
	{
		return new Boolean( ConfigPanelBase.getRoot().getSettings().getUiSettings().getConsolidateStatus());
	}

	@Override
	protected void setValue( final Object value)
	{
		final boolean b = ((Boolean)value).booleanValue();
		UISettings uiSets = ConfigPanelBase.getRoot().getSettings().getUiSettings();
		if ( PanelFlags.mode == 0)
		{
			if ( uiSets.getConsolidateStatus() == b)
				return;				// Done (same value)
			// The UI settings are fetched again from the root before the write.
			uiSets = ConfigPanelBase.getRoot().getSettings().getUiSettings();
		}
		uiSets.setConsolidateStatus( b);
	}
}
