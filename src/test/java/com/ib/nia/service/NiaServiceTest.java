/*
 * Installs a ReferenceDataProvider stub in the Environment singleton that records price
 * subscriptions in a set. It subscribes a NiaListener to an option and publishes the option's
 * contract, then checks the underlying's price was subscribed and that unsubscribing the holder
 * drops it. finally resets the settings to nulls so the stub does not reach other tests.
 */
package com.ib.nia.service;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.contract.OptionContract;
import com.ib.jolt.ref.contract.StkContract;
import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.ref.time.Expiry;
import com.ib.nia.env.DataDispatcher;
import com.ib.nia.env.Environment;
import com.ib.nia.env.ReferenceDataProvider;
import com.ib.nia.refstore.Purpose;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class NiaServiceTest {

    /** The underlying's price an option's contract data subscribed goes with the option's last holder. */
    @Test
    void theUnderlyingsPriceStopsWithTheLastHolderOfTheOption() throws Exception {
        // Holds the ids currently subscribed: subscribePrice adds and unsubscribePrice removes, so
        // membership shows the net state and a repeated subscription collapses into one entry.
        final Set prices = new HashSet();
        Environment.getInstance().configure(new Environment.Settings(new ReferenceDataProvider() {
            public void registerContractListener(ContractID id) { }
            public void unregisterContractListener(ContractID id) { }
            public void checkInterestRate(Currency currency, Purpose purpose) { }
            public void checkDividend(ContractID id, Purpose purpose) { }
            public void subscribePrice(ContractID id, Purpose purpose) { prices.add(id); }
            public void unsubscribePrice(ContractID id, Purpose purpose) { prices.remove(id); }
            public void requestRate(ContractID contract) { }
            public void removeContract(ContractID id) { }
            public void shutdown() { }
        }, null));
        try {
            StkContract stock = new StkContract(new ContractID(9101), "XYZ", Currency.DEFAULT);
            OptionContract call = new OptionContract(new ContractID(9102), "XYZ", Currency.DEFAULT, stock,
                    new BigDecimal("50"), new Expiry("20991217"), new BigDecimal("100"), OptionContract.Right.CALL,
                    OptionContract.ExStyle.EUROPEAN);
            NiaListener holder = new NiaListener();
            NiaService.getInstance().subscribe(holder, call.getContractID());
            DataDispatcher dispatcher = new DataDispatcher("test");
            dispatcher.publishContract(call);
            dispatcher.publishContract(call);
            // The listener asked only for the option, so the underlying's subscription must come
            // from the published contract data.
            assertTrue(prices.contains(stock.getContractID()));

            NiaService.getInstance().unsubscribe(holder);
            assertFalse(prices.contains(call.getContractID()));
            // After the only holder leaves, neither the option's nor its underlying's price may
            // still be subscribed.
            assertFalse(prices.contains(stock.getContractID()));
        } finally {
            Environment.getInstance().configure(new Environment.Settings(null, null));
        }
    }
}
