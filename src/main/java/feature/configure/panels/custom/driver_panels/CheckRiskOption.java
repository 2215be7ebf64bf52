/*
 * Check box row for the analytics settings' check-risk flag; the settings are looked up through
 * AnalyticsConfigPanel.getSettings for the owning panel on each read and write, and setValue
 * expects a Boolean.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.SettingOption;

/**
 * Check box for checking the risk of orders, in the analytics settings.
 */
class CheckRiskOption extends SettingOption
{
	@SuppressWarnings("hiding")
	final AnalyticsConfigPanel	owner;

	CheckRiskOption( final AnalyticsConfigPanel owner, final String name)
	{
		super( name);
		this.owner = owner;
	}

	@Override
	protected Object getValue()
	{
		return Boolean.valueOf( AnalyticsConfigPanel.getSettings(owner).isCheckRisk());
	}

	@Override
	protected void setValue( final Object value)
	{
		AnalyticsConfigPanel.getSettings(owner).setCheckRisk( ((Boolean)value).booleanValue());
	}
}
