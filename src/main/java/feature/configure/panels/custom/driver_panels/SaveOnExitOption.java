/*
 * Binds a check-box row to the auto-save timer's save-on-exit flag, fetching that timer through
 * AutoSavePanel.getTimer with the owning panel on every read and write.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;

/**
 * Check box for saving the settings when the session exits.
 */
class SaveOnExitOption extends ConfigItem
{
	@SuppressWarnings("hiding")
	final AutoSavePanel		owner;

	SaveOnExitOption( final AutoSavePanel owner, final String name)
	{
		super( name);
		this.owner = owner;
	}

	@Override
	protected Object getValue()
	{
		return Boolean.valueOf( AutoSavePanel.getTimer( owner).isSaveOnExit());
	}

	@Override
	protected void setValue( final Object value)
	{
		AutoSavePanel.getTimer( owner).setSaveOnExit( ((Boolean)value).booleanValue());
	}
}
