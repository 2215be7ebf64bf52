/*
 * Check box item bound to the color flag of the owning panel's analytics settings, looked up
 * through AnalyticsConfigPanel.getSettings on each read and write.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;

class ColorFlagOption extends ConfigItem
{
	@SuppressWarnings("hiding")
	final AnalyticsConfigPanel	owner;

	ColorFlagOption( final AnalyticsConfigPanel owner, final String name)
	{
		super( name);
		this.owner = owner;
	}

	@Override
	protected Object getValue()
	{
		return new Boolean( AnalyticsConfigPanel.getSettings(owner).isColorFlag());
	}

	@Override
	protected void setValue( final Object value)
	{
		final boolean b = ((Boolean)value).booleanValue();
		AnalyticsConfigPanel.getSettings(owner).setColorFlag( b);
	}
}
