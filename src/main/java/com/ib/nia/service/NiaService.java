/*
 * A single shared service that registers itself with the MessageDispatcher when it is constructed.
 * Holders (listeners, feeds and requests) track contracts, and the map of holders per contract
 * drives the rest. The first holder of a contract registers it with the provider and subscribes
 * its price, and the last one to leave releases both. When contract data arrives, onContract asks
 * for the currency's interest rate and the base's dividends, subscribes the underlying's price and
 * hands each holder what is already known. Pricing-task messages come back through receive and are
 * routed by holder type. State changes run under this object's monitor, while calls to the
 * provider and to holders are made after the lock is released.
 */
package com.ib.nia.service;

import com.ib.jolt.ref.contract.Contract;
import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.contract.OptionContract;
import com.ib.jolt.ref.dividend.DividendSchedule;
import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.ref.interest.InterestCurve;
import com.ib.jolt.ref.price.PriceDistributionIf;
import com.ib.jolt.ref.price.PriceNotifierIf;
import com.ib.nia.control.MessageDispatcher;
import com.ib.nia.control.message.PriceBatchMessage;
import com.ib.nia.control.message.PricingUpdateMessage;
import com.ib.nia.env.DistributionProvider;
import com.ib.nia.env.Environment;
import com.ib.nia.env.ReferenceDataProvider;
import com.ib.nia.model.ModelContext;
import com.ib.nia.model.ModelFactory;
import com.ib.nia.model.PriceModel;
import com.ib.nia.model.data.ContractData;
import com.ib.nia.model.data.ModelComputation;
import com.ib.nia.model.data.PriceEntry;
import com.ib.nia.model.data.PricingResult;
import com.ib.nia.model.organizer.ContractGroup;
import com.ib.nia.model.organizer.ContractState;
import com.ib.nia.model.task.MixturePricingTask;
import com.ib.nia.model.task.ModelPricingTask;
import com.ib.nia.refstore.ContractStore;
import com.ib.nia.refstore.Purpose;
import com.ib.nia.refstore.RefSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The NIA service: tracks the contracts its subscribers ask for, has their reference data fetched,
 * prices them with the pricing tasks and hands each subscriber what it asked for - price models,
 * pricing results, model computations, mixture prices, or new reference data.
 */
public class NiaService implements MessageDispatcher.Receiver {
    /**
     * Created eagerly; the constructor hands it to the dispatcher, so it receives messages from
     * class initialization on.
     */
    private static final NiaService INSTANCE = new NiaService();

    /**
     * Registered NiaListeners, each at most once; reference data events and source changes go to
     * these.
     */
    private final List listeners = new ArrayList();
    /**
     * A contract id is a key here only while its holder list is non-empty, because untrack removes
     * the key with the last holder; onContract and untrack treat presence of the key as "tracked".
     */
    private final Map tracked = new HashMap();      // ContractID -> List of holders
    /**
     * Currencies whose interest rate was already requested; Set.add returns false for repeats, so
     * each currency is checked once until shutdown.
     */
    private final Set knownCurrencies = new HashSet();
    /**
     * Lets several options share one price subscription for their underlying; the subscription
     * ends only when no option maps to that base and the base itself is not tracked.
     */
    private final Map underlyings = new HashMap();  // option ContractID -> underlying ContractID
    private final PriceControl priceControl = new PriceControl();
    /**
     * Both tasks are created lazily on the first track, guarded by this, and dropped again in
     * shutdown.
     */
    private ModelPricingTask modelTask;
    private MixturePricingTask mixtureTask;

    private NiaService() {
        MessageDispatcher.getInstance().addReceiver(this);
    }

    public static NiaService getInstance() {
        return INSTANCE;
    }

    public PriceControl getPriceControl() {
        return priceControl;
    }

    private static ContractStore store() {
        return ModelContext.getInstance().getContractStore();
    }

    private static ReferenceDataProvider provider() {
        return Environment.getInstance().getReferenceDataProvider();
    }

    //------------------------------------------------------------------ subscriptions

    public void subscribe(NiaListener listener) {
        synchronized (this) {
            // A listener that is already subscribed returns here, so its request contracts are not
            // tracked a second time.
            if (listeners.contains(listener))
                return;
            listeners.add(listener);
        }
        // A ServiceRequest is itself the holder of each of its contracts.
        if (listener instanceof ServiceRequest) {
            for (Iterator it = ((ServiceRequest) listener).getContracts().iterator(); it.hasNext();)
                track((ContractID) it.next(), listener);
        }
    }

    /** Subscribes a result or computation listener for the results of one contract. */
    public void subscribe(NiaListener listener, ContractID contract) {
        synchronized (this) {
            // Unlike the single-argument subscribe, this does not return for a known listener;
            // repeated tracking of the same contract is absorbed by track.
            if (!listeners.contains(listener))
                listeners.add(listener);
        }
        track(contract, listener);
    }

    public void unsubscribe(NiaListener listener) {
        List ids;
        synchronized (this) {
            listeners.remove(listener);
            ids = new ArrayList();
            // Ids are collected under the lock and untracked afterwards, because untrack calls the
            // provider after releasing this lock.
            for (Iterator it = tracked.entrySet().iterator(); it.hasNext();) {
                Map.Entry e = (Map.Entry) it.next();
                if (((List) e.getValue()).contains(listener))
                    ids.add(e.getKey());
            }
        }
        for (Iterator it = ids.iterator(); it.hasNext();)
            untrack((ContractID) it.next(), listener);
    }

    /** Follows the contract for the holder: the first holder has its data fetched and priced. */
    void track(ContractID id, Object holder) {
        boolean first;
        synchronized (this) {
            List holders = (List) tracked.get(id);
            // first is true only when no list exists yet; that list is new and empty, so the
            // duplicate check below cannot return for the first holder.
            first = holders == null;
            if (first) {
                holders = new ArrayList();
                tracked.put(id, holders);
            }
            // A holder already on this contract changes nothing and gets no fresh delivery.
            if (holders.contains(holder))
                return;
            holders.add(holder);
            if (modelTask == null) {
                modelTask = new ModelPricingTask(Collections.EMPTY_LIST);
                modelTask.start();
            }
            modelTask.addContract(id);
            // Only ContractDataSubscriber holders put a contract into the mixture task; every
            // holder puts it into the model task.
            if (holder instanceof ContractDataSubscriber) {
                if (mixtureTask == null) {
                    mixtureTask = new MixturePricingTask(Collections.EMPTY_LIST);
                    mixtureTask.start();
                }
                mixtureTask.addContract(id);
            }
        }
        // Example: two feeds track X. The first creates the list and triggers fetch; the second
        // only joins the list and receives the current state.
        if (first)
            fetch(id);
        // If the contract is not yet in the store, nothing is delivered now; onContract delivers
        // once the data arrives.
        Contract contract = store().getContract(id);
        if (contract != null)
            deliverCurrent(contract, holder);
    }

    void untrack(ContractID id, Object holder) {
        boolean last;
        ContractID base = null;
        synchronized (this) {
            List holders = (List) tracked.get(id);
            // An unknown contract or holder returns without touching the provider.
            if (holders == null || !holders.remove(holder))
                return;
            last = holders.isEmpty();
            if (last) {
                tracked.remove(id);
                if (modelTask != null)
                    modelTask.removeContract(id);
                if (mixtureTask != null)
                    mixtureTask.removeContract(id);
                base = (ContractID) underlyings.remove(id);
                // The base price subscription is kept when another option still maps to it or when
                // the base is tracked itself. Example: options A and B both have underlying U, and
                // A loses its last holder; B→U remains, so U stays subscribed.
                if (base != null && (underlyings.containsValue(base) || tracked.containsKey(base)))
                    base = null;
            }
        }
        ReferenceDataProvider provider = provider();
        if (base != null && provider != null)
            provider.unsubscribePrice(base, Purpose.PRIMARY);
        // Only the last holder releases the contract's own price subscription and contract
        // listener, mirroring fetch.
        if (last && provider != null) {
            provider.unsubscribePrice(id, Purpose.PRIMARY);
            provider.unregisterContractListener(id);
        }
    }

    private void fetch(ContractID id) {
        ReferenceDataProvider provider = provider();
        // Without a provider, nothing is fetched and the contract stays tracked.
        if (provider == null)
            return;
        provider.registerContractListener(id);
        provider.subscribePrice(id, Purpose.PRIMARY);
    }

    private synchronized List holders(ContractID id) {
        List holders = (List) tracked.get(id);
        // Returns a copy so delivery can run outside the lock while holders come and go.
        return holders == null ? Collections.EMPTY_LIST : new ArrayList(holders);
    }

    /** A contract's reference data arrived: fetch what its pricing needs and answer waiting requests. */
    public void onContract(ContractID id) {
        Contract contract = store().getContract(id);
        // Ids whose contract is not in the store are ignored.
        if (contract == null)
            return;
        ReferenceDataProvider provider = provider();
        if (provider != null) {
            Currency currency = contract.getCurrency();
            boolean newCurrency;
            synchronized (this) {
                newCurrency = currency != null && knownCurrencies.add(currency);
            }
            if (newCurrency)
                provider.checkInterestRate(currency, Purpose.PRIMARY);
            // Dividends are asked for the underlying of an option, or for the contract itself
            // otherwise.
            Contract base = contract instanceof OptionContract ? ((OptionContract) contract).getBase() : contract;
            if (base != null) {
                provider.checkDividend(base.getContractID(), Purpose.PRIMARY);
                if (base != contract) {
                    // Stores the underlying so it can be looked up by its own id.
                    store().putContract(base);
                    boolean newBase;
                    synchronized (this) {
                        // The underlying is recorded only for an option that is still tracked and
                        // has none recorded yet. Its price is subscribed only if no other option
                        // already maps to the same base.
                        newBase = tracked.containsKey(id) && !underlyings.containsKey(id);
                        if (newBase) {
                            newBase = !underlyings.containsValue(base.getContractID());
                            underlyings.put(id, base.getContractID());
                        }
                    }
                    if (newBase)
                        provider.subscribePrice(base.getContractID(), Purpose.PRIMARY);
                }
            }
        }
        // Each current holder gets what is known now, including holders that already got something
        // earlier.
        for (Iterator it = holders(id).iterator(); it.hasNext();)
            deliverCurrent(contract, it.next());
    }

    /** Gives a holder what is known already: a price model, or the last pricing result. */
    private void deliverCurrent(Contract contract, Object holder) {
        ContractState state = ModelContext.getInstance().getOrganizerRegistry().getState(contract);
        // A PriceModelRequest gets a new model set up from the contract state and nothing else;
        // every other holder gets the latest result, if there is one.
        if (holder instanceof PriceModelRequest) {
            PriceModel model = ModelFactory.getInstance().createModel(contract);
            state.setupModel(model, true);
            ((PriceModelRequest) holder).onPriceModel(model);
            return;
        }
        state.update();
        PricingResult result = state.getResult();
        if (result != null)
            deliverResult(contract.getContractID(), result, holder, null);
    }

    private void deliverResult(ContractID id, PricingResult result, Object holder, Map feedResults) {
        // The result is keyed with its contract id before it is passed on.
        result.setKey(id);
        Map single = Collections.singletonMap(id, result);
        if (holder instanceof PricingResultListener)
            ((PricingResultListener) holder).onUpdate(single);
        else if (holder instanceof SnapshotRequest)
            ((SnapshotRequest) holder).onUpdate(single);
        else if (holder instanceof ComputationResultListener)
            ((ComputationResultListener) holder).onUpdate(Collections.singletonMap(id,
                    new ModelComputation(result.getTimestamp(), result.getPrice(), result.getParams())));
        else if (holder instanceof ContractFeed) {
            // Without a batch map the feed is called at once with this single result; with one,
            // results are gathered per feed for a single call per batch.
            if (feedResults == null) {
                ((ContractFeed) holder).getListener().onResults(single);
            } else {
                Map m = (Map) feedResults.get(holder);
                if (m == null) {
                    m = new HashMap();
                    feedResults.put(holder, m);
                }
                m.put(id, result);
            }
        }
    }

    /** Routes the messages of the pricing tasks to the holders of the contracts in them. */
    public void receive(Object message) {
        // Example: a batch holding X and Y, both followed by one feed, leads to a single onResults
        // call with two entries. Other holders get one call per contract.
        if (message instanceof PriceBatchMessage) {
            Map feedResults = new HashMap();
            for (Iterator it = ((PriceBatchMessage) message).getResults().entrySet().iterator(); it.hasNext();) {
                Map.Entry e = (Map.Entry) it.next();
                ContractID id = (ContractID) e.getKey();
                for (Iterator h = holders(id).iterator(); h.hasNext();)
                    deliverResult(id, (PricingResult) e.getValue(), h.next(), feedResults);
            }
            for (Iterator it = feedResults.entrySet().iterator(); it.hasNext();) {
                Map.Entry e = (Map.Entry) it.next();
                ((ContractFeed) e.getKey()).getListener().onResults((Map) e.getValue());
            }
        } else if (message instanceof PricingUpdateMessage) {
            // Price entries go only to ContractDataSubscriber holders, gathered into one array per
            // subscriber; other message types are ignored.
            Map byHolder = new HashMap();
            for (Iterator it = ((PricingUpdateMessage) message).getPrices().iterator(); it.hasNext();) {
                PriceEntry entry = (PriceEntry) it.next();
                for (Iterator h = holders(entry.getContractId()).iterator(); h.hasNext();) {
                    Object holder = h.next();
                    if (!(holder instanceof ContractDataSubscriber))
                        continue;
                    List data = (List) byHolder.get(holder);
                    if (data == null) {
                        data = new ArrayList();
                        byHolder.put(holder, data);
                    }
                    data.add(new ContractData(entry.getTimestamp(), entry.getContractId(), entry.getPrice()));
                }
            }
            for (Iterator it = byHolder.entrySet().iterator(); it.hasNext();) {
                Map.Entry e = (Map.Entry) it.next();
                List data = (List) e.getValue();
                ((ContractDataSubscriber) e.getKey()).onData((ContractData[]) data.toArray(new ContractData[data.size()]));
            }
        }
    }

    //------------------------------------------------------------------ reference data events

    private synchronized NiaListener[] listeners() {
        // A snapshot array lets callbacks run without the lock and lets them subscribe or
        // unsubscribe while it is used.
        return (NiaListener[]) listeners.toArray(new NiaListener[listeners.size()]);
    }

    public void fireDividends(DividendSchedule schedule, RefSource source) {
        NiaListener[] ls = listeners();
        for (int i = 0; i < ls.length; i++)
            ls[i].onDividends(schedule, source);
    }

    public void fireInterestCurve(InterestCurve curve, RefSource source) {
        NiaListener[] ls = listeners();
        for (int i = 0; i < ls.length; i++)
            ls[i].onInterestCurve(curve, source);
    }

    /** Switches the dividends a contract is priced with, and tells the listeners. */
    public void setDividendSource(ContractID id, RefSource source) {
        // The store is updated before the organizers refresh, so recomputation reads the new
        // source; listeners are told last.
        store().setDividendSource(id, source);
        ModelContext.getInstance().getOrganizerRegistry().refreshAll();
        NiaListener[] ls = listeners();
        for (int i = 0; i < ls.length; i++)
            ls[i].onDividendSourceChanged(id, source);
    }

    /** Switches the interest curve a currency is priced with, and tells the listeners. */
    public void setInterestSource(Currency currency, RefSource source) {
        store().setInterestSource(currency, source);
        ModelContext.getInstance().getOrganizerRegistry().refreshAll();
        NiaListener[] ls = listeners();
        for (int i = 0; i < ls.length; i++)
            ls[i].onInterestSourceChanged(currency, source);
    }

    /** Gives a new listener the dividends and curves known so far. */
    public void replayReferenceData(NiaListener listener) {
        // The store lists only the entries of each chosen source, and each is sent with that
        // source.
        ContractStore store = store();
        for (Iterator it = store.getDividendSchedules().iterator(); it.hasNext();) {
            DividendSchedule schedule = (DividendSchedule) it.next();
            listener.onDividends(schedule, store.getDividendSource(schedule.getContractId()));
        }
        for (Iterator it = store.getCurves().iterator(); it.hasNext();) {
            InterestCurve curve = (InterestCurve) it.next();
            listener.onInterestCurve(curve, store.getInterestSource(curve.getCurrency()));
        }
    }

    /** Stops pricing, lets the provider go and forgets every subscription. */
    public void shutdown() {
        ReferenceDataProvider provider;
        synchronized (this) {
            // The tasks are stopped and set to null, so a later track starts new ones.
            if (modelTask != null)
                modelTask.stop();
            if (mixtureTask != null)
                mixtureTask.stop();
            modelTask = null;
            mixtureTask = null;
            listeners.clear();
            tracked.clear();
            underlyings.clear();
            knownCurrencies.clear();
            // The provider is read under the lock but shut down after the lock is released.
            provider = provider();
        }
        if (provider != null)
            provider.shutdown();
        // Clearing the store drops the contracts, so a later track delivers nothing until the data
        // arrives again.
        store().clear();
    }

    /**
     * The price side the price PDF tool works with: the distribution the user defines prices the
     * groups of the mixture model.
     */
    public static class PriceControl implements DistributionProvider {
        private PriceDistributionIf userDistribution;
        private final List priceNotifiers = new ArrayList();

        /**
         * Makes this the environment's distribution provider and pushes the pdf into every
         * existing group.
         */
        public synchronized void definePricePdf(PriceDistributionIf pdf) {
            userDistribution = pdf;
            Environment.getInstance().setDistributionProvider(this);
            for (Iterator it = ModelContext.getInstance().getOrganizerRegistry().getGroups().iterator(); it.hasNext();)
                ((ContractGroup) it.next()).setDistribution(pdf);
        }

        public synchronized PriceDistributionIf getDistribution(ContractID contract, String expiry) {
            // The same distribution for every contract and expiry; null until definePricePdf is
            // called.
            return userDistribution;
        }

        public synchronized void requestUndPrice(PriceNotifierIf notifier) {
            // Keeps each notifier only once.
            if (!priceNotifiers.contains(notifier))
                priceNotifiers.add(notifier);
        }

        public synchronized void removeUndPriceSubscription(PriceNotifierIf notifier) {
            priceNotifiers.remove(notifier);
        }
    }
}
