package com.ib.nia.env;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.interest.Currency;
import com.ib.nia.refstore.Purpose;

/**
 * Fetches reference data for the NIA service; what it finds it publishes through its dispatcher.
 */
public interface ReferenceDataProvider {
    void registerContractListener(ContractID id);

    void unregisterContractListener(ContractID id);

    void checkInterestRate(Currency currency, Purpose purpose);

    void checkDividend(ContractID id, Purpose purpose);

    void subscribePrice(ContractID id, Purpose purpose);

    void unsubscribePrice(ContractID id, Purpose purpose);

    void requestRate(ContractID contract);

    void removeContract(ContractID id);

    void shutdown();
}
