/*
 * Choice item over IACheckRiskCacheType values for the analytics settings of the owning panel;
 * after storing a new type, setValue refreshes the FrameManager singleton.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import app.portfolio.FrameManager;
import belvalio.IACheckRiskCacheType;

/**
 * The entity cached in risk cache - Combo
 */
class RiskCacheTypeOption extends ConfigItem
{
	@SuppressWarnings("hiding")
	final AnalyticsConfigPanel		owner;

	RiskCacheTypeOption( final AnalyticsConfigPanel owner, final String name, final Object[] options)
	{
		super( name, options);
		this.owner = owner;
	}

	@Override
	protected void setValue( final Object value)
	{
		AnalyticsConfigPanel.getSettings(owner).setRiskCacheType( (IACheckRiskCacheType)value);

		FrameManager.getInstance().refresh();
	}

	@Override
	protected Object getValue()
	{
		// Outside mode 0 the displayed choice is always AUTO_ON whatever is stored; in mode 0
		// every stored type other than AUTO_ON is shown as is, and a null type passes through
		// because equals is called on the constant.
		final IACheckRiskCacheType rcType = AnalyticsConfigPanel.getSettings(owner).getRiskCacheType();
		// A loaded AUTO_ON value is shown as AUTO_OFF
		return (PanelFlags.mode != 0)? IACheckRiskCacheType.AUTO_ON
				: (IACheckRiskCacheType.AUTO_ON.equals(rcType)? IACheckRiskCacheType.AUTO_OFF : rcType);
	}
}
