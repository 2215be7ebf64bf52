/*
 * Shows one interest rate curve panel per currency, keyed by the curve's currency and fed by an
 * InterestRateService. Every curve gets a panel, and closing needs no cleanup.
 */
package com.ib.nia.omed.view.seriesnav;

import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.ref.interest.InterestCurve;
import com.ib.nia.refstore.RefData;
import com.ib.nia.service.ServiceClient;

import javax.swing.JFrame;

public class InterestRateContentPane extends AbstractSeriesContentPane<InterestCurve>
{
    public InterestRateContentPane(JFrame frame)
    {
        super(frame);
    }

    @Override
    protected ServiceClient createService()
    {
        return new InterestRateService(this);
    }

    @Override
    protected InterestRateSeriesPanel createPanel(InterestCurve iData, RefData refData)
    {
        return new InterestRateSeriesPanel(iData, refData);
    }

    @Override
    protected Currency getKey(InterestCurve iData)
    {
        return iData.getCurrency();
    }

    @Override
    protected void onClose()
    {
    }


    @Override
    protected String getPaneName()
    {
        // Key under which ViewSettings saves this pane's view type.
        return "IrContentPane";
    }

    @Override
    public String toString()
    {
        return "IrContentPane";
    }

}
