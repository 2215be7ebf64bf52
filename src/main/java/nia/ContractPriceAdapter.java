package nia;

import com.ib.jolt.ref.contract.ContractID;

/**
 * Forwards each contract price to the owning listener as a primitive double.
 */
class ContractPriceAdapter extends var.ContractPriceListener {

    final ReferenceDataManager owner;

    ContractPriceAdapter(ReferenceDataManager au1) {
        super();
        owner = au1;
    }

    @Override
    public void onPrice(ContractID contractid, Double double1) {
        // Unboxing throws a NullPointerException if the price is null.
        ReferenceDataManager.sendRateFor(owner, contractid, double1.doubleValue());
    }
}
