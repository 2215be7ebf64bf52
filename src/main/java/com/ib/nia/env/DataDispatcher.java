/*
 * Each publish method returns at once after close has run. Otherwise it writes to the
 * ModelContext's contract store and then calls refreshAll on the organizer registry. Dividends and
 * interest curves are tagged with the RefSource derived from their purpose before they are stored
 * and fired to NiaService, and new contracts are announced there by id. The store is looked up on
 * every call rather than held.
 */
package com.ib.nia.env;

import com.ib.jolt.ref.contract.Contract;
import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.dividend.DividendSchedule;
import com.ib.jolt.ref.interest.InterestCurve;
import com.ib.jolt.ref.price.Quote;
import com.ib.jolt.util.LogWriter;
import com.ib.nia.model.ModelContext;
import com.ib.nia.refstore.ContractStore;
import com.ib.nia.refstore.Purpose;
import com.ib.nia.refstore.RefSource;
import com.ib.nia.service.NiaService;

/**
 * Takes the reference data a provider found into the contract store, so the states priced from
 * it are worked out again, and tells the service's listeners of new dividends and curves. Once
 * closed it takes nothing more.
 */
public class DataDispatcher {
    private final String name;
    /**
     * Volatile, so a close on one thread is seen by publishes on others. A publish already past
     * its check still runs to the end.
     */
    private volatile boolean closed;

    public DataDispatcher(String name) {
        this.name = name;
    }

    private ContractStore store() {
        return ModelContext.getInstance().getContractStore();
    }

    private void changed() {
        ModelContext.getInstance().getOrganizerRegistry().refreshAll();
    }

    public void publishContract(Contract contract) {
        if (closed)
            return;
        store().putContract(contract);
        // The refresh runs after the store write, so states are worked out from the new data, and
        // before the service is told.
        changed();
        NiaService.getInstance().onContract(contract.getContractID());
    }

    public void publishQuote(Quote quote, Purpose purpose) {
        if (closed)
            return;
        store().putQuote(quote);
        changed();
    }

    public void publishRate(ContractID contract, double rate) {
        if (closed)
            return;
        store().putRate(contract, rate);
        changed();
    }

    public void publishDividends(DividendSchedule schedule, Purpose purpose) {
        if (closed)
            return;
        RefSource source = RefSource.of(purpose);
        store().putDividends(schedule, source);
        changed();
        LogWriter.Debug(this, new Object[]{name, "dividends", schedule.getContractId(), source});
        NiaService.getInstance().fireDividends(schedule, source);
    }

    public void publishInterestCurve(InterestCurve curve, Purpose purpose) {
        // A null curve is dropped in the same way as a publish after close.
        if (closed || curve == null)
            return;
        RefSource source = RefSource.of(purpose);
        store().putCurve(curve, source);
        changed();
        NiaService.getInstance().fireInterestCurve(curve, source);
    }

    public void close() {
        closed = true;
    }
}
