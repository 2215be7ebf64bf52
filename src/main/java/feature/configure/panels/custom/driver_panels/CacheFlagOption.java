/*
 * Check box item bound to the highlight-high/low flag of the root UI settings; getValue boxes the
 * current flag and setValue unboxes the supplied Boolean and stores it, with no equality check
 * before the write.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanelBase;

class CacheFlagOption extends ConfigItem
{
	@SuppressWarnings("hiding")
	final DisplayOptionsPanel	owner;

	CacheFlagOption( final DisplayOptionsPanel owner, final String name)
	{
		super( name);
		this.owner = owner;
	}

	@Override
	protected Object getValue()
	{
		return new Boolean( ConfigPanelBase.getRoot().getSettings().getUiSettings().getHighlightHighLow());
	}

	@Override
	protected void setValue( final Object value)
	{
		final boolean b = ((Boolean)value).booleanValue();
		ConfigPanelBase.getRoot().getSettings().getUiSettings().setHighlightHighLow( b);
	}
}
