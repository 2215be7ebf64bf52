/*
 * Boolean configuration row for auto-saving the settings: both accessors fetch the timer
 * AutoSavePanel keeps for the owning panel, so reads and writes go to that panel's timer; setValue
 * needs a Boolean.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;

/**
 * Check box for the session's auto save of the settings.
 */
class AutoSaveToggleOption extends ConfigItem
{
	@SuppressWarnings("hiding")
	final AutoSavePanel		owner;

	AutoSaveToggleOption( final AutoSavePanel owner, final String name)
	{
		super( name);
		this.owner = owner;
	}

	@Override
	protected Object getValue()
	{
		return Boolean.valueOf( AutoSavePanel.getTimer( owner).isAutoSaveSettings());
	}

	@Override
	protected void setValue( final Object value)
	{
		AutoSavePanel.getTimer( owner).setAutoSaveSettings( ((Boolean)value).booleanValue());
	}
}
