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

    public InterestRateService()
    {
        this(null);
    }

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

    /** No server of the session serves interest rates and no file shows the request's form: the request is logged and no rates come. */
    public void requestRates(String currency, jclient.InterestRateListener listener)
    {
        jutils.StringUtils.logError("No server serves the interest rates of " + currency);
    }
}
