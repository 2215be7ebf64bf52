/*
 * Check box row for the analytics risk-view flag: getValue boxes isRiskView of the settings
 * AnalyticsConfigPanel.getSettings returns for owner, and setValue unboxes a Boolean into
 * setRiskView.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.SettingOption;

/**
 * Check box for the risk view, in the analytics settings.
 */
class RiskViewOption extends SettingOption
{
	@SuppressWarnings("hiding")
	final AnalyticsConfigPanel	owner;

	RiskViewOption( final AnalyticsConfigPanel owner, final String name)
	{
		super( name);
		this.owner = owner;
	}

	@Override
	protected Object getValue()
	{
		return Boolean.valueOf( AnalyticsConfigPanel.getSettings(owner).isRiskView());
	}

	@Override
	protected void setValue( final Object value)
	{
		AnalyticsConfigPanel.getSettings(owner).setRiskView( ((Boolean)value).booleanValue());
	}
}
