/*
 * Check box item for the arbitrage-meter flag of the analytics settings returned by
 * AnalyticsConfigPanel.getSettings for its owner; GeneralFlagOption reaches a flag of the same
 * name through the root's getAnalyticsSettings instead.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;

class ArbitrageMeterOption extends ConfigItem
{
    @SuppressWarnings("hiding")
    final AnalyticsConfigPanel	owner;

    ArbitrageMeterOption( final AnalyticsConfigPanel owner, final String name)
    {
        super( name);
        this.owner = owner;
    }

    @Override
    protected Object getValue()
    {
        return new Boolean( AnalyticsConfigPanel.getSettings(owner).isArbitrageMeter());
    }

    @Override
    protected void setValue( final Object value)
    {
        final boolean b = ((Boolean)value).booleanValue();
        AnalyticsConfigPanel.getSettings(owner).setArbitrageMeter( b);
    }
}
