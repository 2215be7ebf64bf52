package com.ib.nia.omed.view.seriesnav;

import com.ib.jolt.ref.interest.InterestCurve;
import com.ib.nia.refstore.RefData;
import com.ib.nia.refstore.RefSource;
import com.ib.nia.service.ServiceClient;

import javax.swing.SwingUtilities;

/**
 * Brings the interest curves that arrive to the interest rate pane, on the event thread.
 */
public class InterestRateService extends ServiceClient
{
    private final InterestRateContentPane contentPane;

    public InterestRateService(InterestRateContentPane contentPane)
    {
        this.contentPane = contentPane;
    }

    public void onInterestCurve(final InterestCurve curve, RefSource reason)
    {
        final RefData refData = new RefData(reason, System.currentTimeMillis());
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                contentPane.addOrUpdate(curve, refData);
            }
        });
    }
}
