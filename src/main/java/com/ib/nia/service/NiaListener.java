package com.ib.nia.service;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.dividend.DividendSchedule;
import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.ref.interest.InterestCurve;
import com.ib.nia.refstore.RefSource;

/**
 * Told by the NIA service of new reference data and of changes of its sources and of the model
 * hierarchy. Each callback does nothing here; a listener overrides those it wants.
 */
public class NiaListener {
    public void onHierarchyChanged(String url) {
    }

    public void onInterestCurve(InterestCurve curve, RefSource reason) {
    }

    public void onDividends(DividendSchedule dividends, RefSource reason) {
    }

    public void onDividendSourceChanged(ContractID id, RefSource reason) {
    }

    public void onInterestSourceChanged(Currency currency, RefSource reason) {
    }
}
