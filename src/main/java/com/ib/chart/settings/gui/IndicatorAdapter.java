/*
 * Implements IndicatorInterface by forwarding each call to a part of the owning IndicatorDialog
 * through that dialog's static accessors. Descriptors come from its indicator list, adding and
 * visibility go to its indicator panel, enabling goes to its control panel, and the legend flag
 * goes to the dialog itself. The adapter keeps no state besides its owner, so every call reflects
 * the dialog's current parts.
 */
package com.ib.chart.settings.gui;

import com.ib.support.indicator.IndicatorDescriptor;
import com.ib.support.indicator.IndicatorInterface;
import com.ib.support.indicator.IndicatorSpec;

/** Forwards indicator requests to the indicator dialog */
class IndicatorAdapter
        implements IndicatorInterface
{
    /** The indicator dialog being used */
    final IndicatorDialog owner;

    /** @param owner the indicator dialog being used */
    IndicatorAdapter( IndicatorDialog owner)
    {
        super();
        this.owner = owner;
    }

    /** @see IndicatorInterface#getIndicators() */
    @Override
    public IndicatorDescriptor[] getIndicators()
    {
        return IndicatorDialog.getIndicatorList(this.owner).getIndicators();
    }

    /** @see IndicatorInterface#addIndicator(IndicatorSpec) */
    @Override
    public void addIndicator( IndicatorSpec indicator)
    {
        IndicatorDialog.getIndicatorPanel( this.owner).addIndicator( indicator);
    }

    /** @see IndicatorInterface#setIndicatorVisible(boolean) */
    @Override
    public void setIndicatorVisible( boolean visible)
    {
        IndicatorDialog.getIndicatorPanel( this.owner).setIndicatorVisible( visible);
    }

    /** @see IndicatorInterface#setIndicatorEnabled(boolean) */
    @Override
    public void setIndicatorEnabled( boolean enabled)
    {
        // Enabling acts on the control panel's controls, not on the indicator panel that shows the
        // indicators.
        IndicatorDialog.getControlPanel( this.owner).setControlsEnabled( enabled);
    }

    /** @see IndicatorInterface#setLegendFlag(boolean) */
    @Override
    public void setLegendFlag( boolean flag)
    {
        IndicatorDialog.setLegendFlag( this.owner, flag);
    }
}
