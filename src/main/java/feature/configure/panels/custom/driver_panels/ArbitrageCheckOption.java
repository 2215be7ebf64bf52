/*
 * Check box item bound to the arbitrage-check flag of the settings object that
 * AnalyticsConfigPanel.getSettings returns for the owning panel; each get and set looks those
 * settings up again rather than caching them.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;

class ArbitrageCheckOption extends ConfigItem
{
    @SuppressWarnings("hiding")
    final AnalyticsConfigPanel	owner;

    ArbitrageCheckOption( final AnalyticsConfigPanel owner, final String name)
    {
        super( name);
        this.owner = owner;
    }

    @Override
    protected Object getValue()
    {
        return new Boolean( AnalyticsConfigPanel.getSettings(owner).isArbitrageCheck());
    }

    @Override
    protected void setValue( final Object value)
    {
        final boolean b = ((Boolean)value).booleanValue();
        AnalyticsConfigPanel.getSettings(owner).setArbitrageCheck( b);
    }
}
