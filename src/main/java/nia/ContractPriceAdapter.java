/*
 * Forwards each price the listener receives for a contract to the reference data manager's rate
 * sender as a primitive double.
 */
package nia;

import com.ib.jolt.ref.contract.ContractID;

class ContractPriceAdapter extends var.ContractPriceListener {

    final ReferenceDataManager owner;

    ContractPriceAdapter(ReferenceDataManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onPrice(ContractID id, Double price) {
        ReferenceDataManager.sendRateFor(owner, id, price.doubleValue());
    }
}
