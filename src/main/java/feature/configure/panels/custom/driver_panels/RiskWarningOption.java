package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.SettingOption;

/**
 * Check box for risk warnings, in the analytics settings; not offered to restricted clients.
 */
class RiskWarningOption extends SettingOption
{
	@SuppressWarnings("hiding")
	final AnalyticsConfigPanel	owner;

	RiskWarningOption( final AnalyticsConfigPanel owner, final String name)
	{
		super( name);
		this.owner = owner;
	}

	@Override
	protected Object getValue()
	{
		return Boolean.valueOf( AnalyticsConfigPanel.getSettings(owner).isRiskWarning());
	}

	@Override
	protected void setValue( final Object value)
	{
		AnalyticsConfigPanel.getSettings(owner).setRiskWarning( ((Boolean)value).booleanValue());
	}
}
