/*
 * Handles the interest rate text returned for one currency. It parses the text through the owner's
 * parseInterestRates and, outside replay mode, replaces an unparsable result with an empty
 * InterestCurve. It then applies any rate override found in FundamentalsEditor and publishes the
 * curve through the owner's dispatcher.
 */
package nia;

import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.ref.interest.InterestCurve;
import com.ib.jolt.util.LogWriter;
import com.ib.nia.refstore.Purpose;

import jclient.AppContext;
import jclient.InterestRateListener;
import jclient.LookupException;

import jfix.FundamentalsEditor;

class InterestRateCallback implements InterestRateListener {

    final Currency currency;
    final Purpose purpose;
    final ReferenceDataManager owner;

    /**
     * Created by checkInterestRate only for the PRIMARY purpose; the stored purpose is used for
     * logging.
     */
    InterestRateCallback(ReferenceDataManager o, Currency c, Purpose p) {
        super();
        this.owner = o;
        this.currency = c;
        this.purpose = p;
    }

    public void onInterestRates(String interestRate, AppContext c) {
        boolean replay = ReferenceDataManager.replayMode;
        InterestCurve curve = owner.parseInterestRates(currency, interestRate);
        if (!replay) {
            if (curve != null) {
                LogWriter.Info(this, new Object[]{"receive interest", currency, purpose});
            } else {
                LogWriter.Info(this, new Object[]{"receive null interest", currency, purpose, interestRate});
                // An empty curve keeps the override and publish steps below working when parsing
                // returned null, for example when fewer than five rate entries arrived.
                curve = new InterestCurve(currency);
            }
        }
        try {
            // The lookup is keyed by the currency's string form; a found override is applied to
            // the curve through setRate.
            Double override = FundamentalsEditor.getInstance().getRateOverride(currency.toString());
            if (override != null) {
                curve.setRate(override.doubleValue());
            }
        } catch (LookupException e) {
            // no override available, keep the received curve
        }
        // Published under PRIMARY whatever purpose this callback holds.
        ReferenceDataManager.getTwsDispatcher(owner).publishInterestCurve(curve, Purpose.PRIMARY);
    }
}
