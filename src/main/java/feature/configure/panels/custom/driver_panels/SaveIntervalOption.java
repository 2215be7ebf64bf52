package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;

/**
 * The interval, in minutes, at which the session saves its settings on its own.
 */
class SaveIntervalOption extends ConfigItem
{
	@SuppressWarnings("hiding")
	final AutoSavePanel		owner;

	SaveIntervalOption( final AutoSavePanel owner, final String name)
	{
		super( name);
		this.owner = owner;
	}

	@Override
	protected Object getValue()
	{
		return Integer.valueOf( AutoSavePanel.getTimer( owner).getSaveInterval());
	}

	@Override
	protected void setValue( final Object value)
	{
		AutoSavePanel.getTimer( owner).setSaveInterval( ((Integer)value).intValue());
	}
}
