/*
 * Holds the reference data used for pricing in maps that are guarded by the store's own monitor,
 * since every public method is synchronized. Contracts, quotes and rates are keyed by contract id.
 * Dividend schedules and interest curves sit in nested maps, one inner map per RefSource. Choosing
 * a source for a contract or currency decides which inner map reads consult, and AUTO is used when
 * none is chosen. The list methods return only the entries of the chosen source, so a contract
 * with schedules under both sources appears once.
 */
package com.ib.nia.refstore;

import com.ib.jolt.ref.contract.Contract;
import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.dividend.DividendSchedule;
import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.ref.interest.InterestCurve;
import com.ib.jolt.ref.price.Quote;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The reference data the models price from: contracts, their latest quotes and rates, dividend
 * schedules and interest curves by currency. Data of the primary purpose and of the secondary one
 * are kept apart; the source chosen for a contract or currency says which is in use.
 */
public class ContractStore {
    /**
     * Contracts, quotes and rates are all keyed by ContractID, and removeContract drops an id from
     * all three of these maps together.
     */
    private final Map contracts = new HashMap();
    private final Map quotes = new HashMap();
    private final Map rates = new HashMap();
    private final Map dividends = new HashMap();      // RefSource -> (ContractID -> DividendSchedule)
    private final Map curves = new HashMap();         // RefSource -> (Currency -> InterestCurve)
    /**
     * The chosen source per ContractID for dividends; a missing entry is read as AUTO by
     * getDividendSource.
     */
    private final Map dividendSources = new HashMap();
    /**
     * The chosen source per Currency for interest curves, read the same way as dividendSources.
     */
    private final Map interestSources = new HashMap();

    public synchronized Contract getContract(ContractID id) {
        return (Contract) contracts.get(id);
    }

    public synchronized void putContract(Contract contract) {
        contracts.put(contract.getContractID(), contract);
    }

    public synchronized void removeContract(ContractID id) {
        contracts.remove(id);
        quotes.remove(id);
        rates.remove(id);
    }

    public synchronized Quote getQuote(ContractID id) {
        return (Quote) quotes.get(id);
    }

    public synchronized void putQuote(Quote quote) {
        quotes.put(quote.getConid(), quote);
    }

    public synchronized Double getRate(ContractID id) {
        return (Double) rates.get(id);
    }

    public synchronized void putRate(ContractID id, double rate) {
        rates.put(id, Double.valueOf(rate));
    }

    public synchronized void putDividends(DividendSchedule schedule, RefSource source) {
        // Replaces any schedule of the same contract under this source only; a schedule stored
        // under the other source stays in place.
        byKey(dividends, source).put(schedule.getContractId(), schedule);
    }

    /** The schedule of the source chosen for the contract. */
    public synchronized DividendSchedule getDividends(ContractID id) {
        // Only the map of the chosen source is read, so a schedule stored under MANUAL yields null
        // while the contract's source is still AUTO.
        return (DividendSchedule) byKey(dividends, getDividendSource(id)).get(id);
    }

    public synchronized RefSource getDividendSource(ContractID id) {
        RefSource source = (RefSource) dividendSources.get(id);
        return source == null ? RefSource.AUTO : source;
    }

    public synchronized void setDividendSource(ContractID id, RefSource source) {
        dividendSources.put(id, source);
    }

    public synchronized void putCurve(InterestCurve curve, RefSource source) {
        byKey(curves, source).put(curve.getCurrency(), curve);
    }

    /** The curve of the source chosen for the currency. */
    public synchronized InterestCurve getCurve(Object currency) {
        // The argument is cast to Currency to look up its source, then used as the key in that
        // source's map.
        return (InterestCurve) byKey(curves, getInterestSource((Currency) currency)).get(currency);
    }

    public synchronized RefSource getInterestSource(Currency currency) {
        RefSource source = (RefSource) interestSources.get(currency);
        return source == null ? RefSource.AUTO : source;
    }

    public synchronized void setInterestSource(Currency currency, RefSource source) {
        interestSources.put(currency, source);
    }

    /** The schedules in use, one per contract. */
    public synchronized List getDividendSchedules() {
        List result = new ArrayList();
        for (Iterator it = dividends.values().iterator(); it.hasNext();) {
            for (Iterator j = ((Map) it.next()).values().iterator(); j.hasNext();) {
                DividendSchedule schedule = (DividendSchedule) j.next();
                // Identity check: a schedule is kept only if it is the instance the chosen source
                // returns. Example: contract X has schedules under AUTO and MANUAL and its source
                // is MANUAL; the AUTO schedule fails the check, so X is listed once.
                if (getDividends(schedule.getContractId()) == schedule)
                    result.add(schedule);
            }
        }
        return result;
    }

    /** The curves in use, one per currency. */
    public synchronized List getCurves() {
        List result = new ArrayList();
        for (Iterator it = curves.values().iterator(); it.hasNext();) {
            for (Iterator j = ((Map) it.next()).values().iterator(); j.hasNext();) {
                InterestCurve curve = (InterestCurve) j.next();
                // Same identity test as for schedules, so each currency contributes only the curve
                // of its chosen source.
                if (getCurve(curve.getCurrency()) == curve)
                    result.add(curve);
            }
        }
        return result;
    }

    /**
     * Returns the inner map for the key and creates and stores an empty one on first use, so
     * reading a source that was never written also leaves an empty map behind.
     */
    private static Map byKey(Map map, Object key) {
        Map inner = (Map) map.get(key);
        if (inner == null) {
            inner = new HashMap();
            map.put(key, inner);
        }
        return inner;
    }

    /**
     * Empties the data maps; the chosen sources in dividendSources and interestSources are left as
     * they are.
     */
    public synchronized void clear() {
        contracts.clear();
        quotes.clear();
        rates.clear();
        dividends.clear();
        curves.clear();
    }
}
