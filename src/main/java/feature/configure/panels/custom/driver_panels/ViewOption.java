/*
 * Check box item for the enabled flag of the root's view settings; setValue casts to Boolean and
 * unboxes, so a null or non-Boolean argument throws before anything is stored.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanelBase;

class ViewOption extends ConfigItem
{
	@SuppressWarnings("hiding")
	final DisplayOptionsPanel	owner;

	ViewOption( final DisplayOptionsPanel owner, final String name)
	{
		super( name);
		this.owner = owner;
	}

	@Override
	protected Object getValue()
	{
		return new Boolean( ConfigPanelBase.getRoot().getSettings().getViewSettings().isEnabled());
	}

	@Override
	protected void setValue( final Object value)
	{
		final Boolean b = (Boolean)value;
		ConfigPanelBase.getRoot().getSettings().getViewSettings().setEnabled( b.booleanValue());
	}
}
