/*
 * Check box row for the analytics settings' risk-alert flag; the settings come from
 * AnalyticsConfigPanel.getSettings for the owning panel on every read and write, and setValue
 * needs a Boolean.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.SettingOption;

/**
 * Check box for risk alerts, in the analytics settings.
 */
class RiskAlertOption extends SettingOption
{
	@SuppressWarnings("hiding")
	final AnalyticsConfigPanel	owner;

	RiskAlertOption( final AnalyticsConfigPanel owner, final String name)
	{
		super( name);
		this.owner = owner;
	}

	@Override
	protected Object getValue()
	{
		return Boolean.valueOf( AnalyticsConfigPanel.getSettings(owner).isRiskAlert());
	}

	@Override
	protected void setValue( final Object value)
	{
		AnalyticsConfigPanel.getSettings(owner).setRiskAlert( ((Boolean)value).booleanValue());
	}
}
