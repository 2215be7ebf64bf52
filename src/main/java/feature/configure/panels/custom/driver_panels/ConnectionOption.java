/*
 * Check box item for the root's connection flag, which ApiConfigPanel lists only while the API is
 * disabled.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanelBase;

class ConnectionOption extends ConfigItem
{
	@SuppressWarnings("hiding")
	final ApiConfigPanel		owner;

	ConnectionOption( final ApiConfigPanel owner, final String name)
	{
		super( name);
		this.owner = owner;
	}

	protected Boolean loadValue()
	{
		return ConfigPanelBase.getRoot().getConnectionFlag();
	}

	@Override
	protected void setValue( final Object value)
	{
		final boolean b = ((Boolean)value).booleanValue();
		// Outside mode 0 the box changes nothing.
		if ( PanelFlags.mode != 0)
			return;
		// Turning the flag on resets the root settings before the flag is stored; turning it off
		// skips the reset.
		if ( b)
			ConfigPanelBase.getRoot().resetSettings();
		ConfigPanelBase.getRoot().setConnectionFlag( b);
	}

	@Override
	protected Object getValue()
	{
		return loadValue();
	}
}
