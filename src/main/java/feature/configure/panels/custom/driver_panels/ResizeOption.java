/*
 * Check box item on the root UI settings that reads getFeatureSizeFlag and writes setSizeFlag; the
 * supplied value is cast to Boolean and unboxed, so null fails before the write.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanelBase;

class ResizeOption extends ConfigItem
{
	@SuppressWarnings("hiding")
	final DisplayOptionsPanel	owner;

	ResizeOption( final DisplayOptionsPanel owner, final String name)
	{
		super( name);
		this.owner = owner;
	}

	@Override
	protected Object getValue()
	{
		return new Boolean( ConfigPanelBase.getRoot().getSettings().getUiSettings().getFeatureSizeFlag());
	}

	@Override
	protected void setValue( final Object value)
	{
		final Boolean b = (Boolean)value;
		ConfigPanelBase.getRoot().getSettings().getUiSettings().setSizeFlag( b.booleanValue());
	}
}
