/*
 * Keeps one market data request for an option contract running and turns option model changes into
 * price and greek tick updates sent through the HistoryStore. subscribe attaches listeners to the
 * record, its underlying, the tick registry and the generic ticks, then starts observing the
 * option model. It does this at once, or after ReadyNotifier and the model registry report the
 * model loaded. stateChanged compares each model reading with the stored values and forwards
 * changes: streaming requests send every change, while snapshots send each tick type at most once,
 * tracked in requestFlags. unsubscribe undoes this wiring, and the cancelling flag keeps a late
 * load callback from starting it again.
 */
package ixnorel;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.service.ContractServiceRequest;
import com.ib.nia.service.ServiceRegistry;
import com.ib.nia.service.ServiceRequest;

import generictick.AbstractGenericTickTag.OverrideValidityCheck;
import generictick.GenericTick;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jclient.AppContext;
import jclient.BookListener;
import jclient.Contract2;
import jclient.FeedEvent;
import jclient.Instrument2;
import jclient.MarketData;
import jclient.MarketDataListener;
import jclient.SubscriptionListener;
import jclient.TickHandler;
import jclient.Trade;
import jclient.record.ReadyNotifier;

import jutils.StringUtils;

import optionmodel.DefaultModelException;
import optionmodel.OptionModel;
import optionmodel.OptionModelRegistry;

/**
 * A request for an option computation price.
 */
public final class PriceTickSubscription implements MarketDataListener,
		ChangeListener, jclient.record.RecordStateListener,
		SubscriptionListener, TickTarget, BookListener, jclient.record.QuoteListener,
		jclient.record.ReadyListener {
	private final HistoryStore mgr;

	private final int tickerId;

	private final boolean snapshot;

	private boolean active;

	private MarketData record;

	/**
	 * May stay null, in which case every generic tick loop is skipped.
	 */
	private Set genericTicks;

	/**
	 * Set first thing in doUnsubscribe and never cleared, so a model-loaded callback that arrives
	 * after cancellation cannot resubscribe.
	 */
	private boolean cancelling;

	/**
	 * Every last value starts at Double.MAX_VALUE, the same value stateChanged stores for greeks
	 * when the model throws DefaultModelException.
	 */
	private double lastImpliedVol = Double.MAX_VALUE;

	private double lastDelta = Double.MAX_VALUE;

	private double lastGamma = Double.MAX_VALUE;

	private double lastVega = Double.MAX_VALUE;

	private double lastTheta = Double.MAX_VALUE;

	private double lastUndPrice = Double.MAX_VALUE;

	private double lastOptPrice = Double.MAX_VALUE;

	private double lastPvDividend = Double.MAX_VALUE;

	private double lastBasisPointsOne = Double.MAX_VALUE;

	private double lastBasisPointsTwo = Double.MAX_VALUE;

	private double lastBasisPointsThree = Double.MAX_VALUE;

	private double lastBasisPointsFour = Double.MAX_VALUE;

	private double lastBasisPointsFive = Double.MAX_VALUE;

	private double lastBasisPointsSix = Double.MAX_VALUE;

	private double lastBasisPointsSeven = Double.MAX_VALUE;

	private long lastUpdateTime;

	/**
	 * Bitmask of tick flags already sent for a snapshot; each bit comes from TickFlags.flagFor.
	 */
	private int requestFlags;

	/**
	 * Null whenever no contract service request is outstanding.
	 */
	private ServiceRequest contractSubscription;

	private TickHandler tickHandler;

	/**
	 * A single detector instance is shared by every subscription, since the field is static.
	 */
	public static final ChangeDetector greeksChangeDetector = new GreeksChangeDetector();

	public static final ChangeDetector basisPointsChangeDetector = new BasisPointsChangeDetector();

	public MarketData getRecord() {
		return record;
	}

	public boolean isSnapshot() {
		return snapshot;
	}

	public boolean isActive() {
		return active;
	}

	public void setGenericTicks(Set ticks) {
		this.genericTicks = ticks;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	private AppContext getApiClient() {
		return AppContext.getInstance();
	}

	/**
	 * For snapshots, marks the flag of the given tick type as sent; returns
	 * false if it was sent before or the tick type has no flag.
	 */
	public final boolean acquireRequestFlag(int tickType) {
		// Streaming requests have no once-only rule, so every tick type is allowed.
		if (!snapshot) {
			return true;
		}

		int flag = TickFlags.flagFor(tickType);
		// Example: if the flag is 4 and requestFlags is 0, the bit is set and true is returned; a
		// second call for the same type sees the bit and returns false.
		if (flag > 0) {
			if ((requestFlags & flag) != 0) {
				return false;
			}
			requestFlags |= flag;
			return true;
		}

		return false;
	}

	public PriceTickSubscription(HistoryStore store, int id, boolean snapshotOnly) {
		this.mgr = store;
		tickerId = id;
		snapshot = snapshotOnly;
	}

	/**
	 * Stores the new value for the given tick type and returns the previous one.
	 */
	protected double swapBasisPointsValue(int tickType, double value) {
		double previous = 0.0D;

		switch (tickType) {
		// Tick types 38 to 44 each map to their own stored value. On the first call the previous
		// value returned is the initial Double.MAX_VALUE.
		case 38:
			previous = lastBasisPointsOne;

			lastBasisPointsOne = value;
			break;

		case 39:
			previous = lastBasisPointsTwo;

			lastBasisPointsTwo = value;
			break;

		case 40:
			previous = lastBasisPointsThree;

			lastBasisPointsThree = value;
			break;

		case 41:
			previous = lastBasisPointsFour;

			lastBasisPointsFour = value;
			break;

		case 42:
			previous = lastBasisPointsFive;

			lastBasisPointsFive = value;
			break;

		case 43:
			previous = lastBasisPointsSix;

			lastBasisPointsSix = value;
			break;

		case 44:
			previous = lastBasisPointsSeven;

			lastBasisPointsSeven = value;
			break;

		default:
			StringUtils.warn("lastBasisPointsValueForAPI called with unknown tickType of "
					+ tickType);

			// For an unknown type nothing is stored, and Double.MAX_VALUE is returned as the
			// previous value.
			previous = Double.MAX_VALUE;
		}

		return previous;
	}

	@Override
	public void onRecordChanged(FeedEvent event) {
		MarketData data = (MarketData) event;

		// Every change goes to the store first. Only after that does a snapshot check, through
		// TickFlags.isComplete, whether all flags for this contract have been sent and it can
		// cancel itself.
		mgr.onRecordChanged(this, tickerId, data, genericTicks);

		if (snapshot && TickFlags.isComplete(requestFlags, data.getContract())) {
			cancelSubscription();
		}
	}

	public void onGenericUpdate(Trade trade) {
		mgr.onTrade(tickerId, record.getContract(), trade, genericTicks);
	}

	void subscribe(MarketData marketData, SubscriptionContext subscriptionContext) {
		record = marketData;
		tickHandler = createTickHandler(subscriptionContext);

		// The tick handler is registered before any listener, so doUnsubscribe can always remove
		// it, even when record is still null.
		getApiClient().getTickRegistry().add(tickHandler);
		record.addListener(this, snapshot ? 2 : 8);

		MarketData underlying = record.getContract().getUnderlying() == null ? null : record.getContract().getUnderlying().getMarketData();

		if (underlying != null) {
			// Underlying listener, added only when the contract has an underlying with market
			// data; doUnsubscribe removes it under the same test.
			underlying.addListener(this, 0);
		}

		if (!snapshot) {
			record.addListener(this);
		}

		boolean subscribe = shouldSubscribe();
		if (subscribe) {
			OptionModel model = (OptionModel) record.getContract().getOptionModel();
			// Without an option model yet, ReadyNotifier calls back a(Instrument2) once the
			// contract is ready.
			if (model == null) {
				new ReadyNotifier(record.getContract(), this).start();
			} else {
				startObserving(model);
			}
		}

		if (genericTicks != null) {
			Iterator iter = genericTicks.iterator();
			
			while (iter.hasNext()) {
				GenericTick genericTick = (GenericTick) iter.next();

				// Only generic ticks valid for this contract are registered; doUnsubscribe repeats
				// the same validity test when removing them.
				if (genericTick.isValid(record.getContract(),
						OverrideValidityCheck.NONE)) {
					record.getContract().getTickRegistry().add(genericTick,
							this);
				}
			}
		}

		// Snapshots are timestamped and added to the store's list, which compareWith orders by
		// this time.
		if (snapshot) {
			lastUpdateTime = System.currentTimeMillis();
			mgr.getSubscriptions().add(this);
		}
	}

	/**
	 * Observing needs a subscribed session, a contract that is not an island, and the active flag
	 * set.
	 */
	private boolean shouldSubscribe() {
		boolean subscribe = record.getContract().getSession().isSubscribed();

		subscribe = subscribe && !record.getContract().isIsland();
		subscribe = subscribe && active;

		return subscribe;
	}

	/** ReadyListener: the contract is loaded; observe its option model once that is loaded too. */
	public void a(Instrument2 instrument) {
		try {
			Contract2 contract = record.getContract();
			OptionModel model = (OptionModel) contract.getOptionModel();

			// If the registry has not loaded a model for the contract yet, OptionModelListener
			// waits for the load and later enters through the static startObserving.
			if (!OptionModelRegistry.getInstance().isLoaded(contract)) {
				OptionModelListener listener = new OptionModelListener(this);

				OptionModelRegistry.getInstance().addLoadListener(listener, contract);
			} else {
				startObserving(model);
			}
		} catch (Exception e) {
			StringUtils.error("EId unable to observe option model", e);
		}
	}

	/** ReadyListener: the contract could not be loaded (ReadyNotifier has logged it). */
	public void a(String err, Throwable ex) {
	}

	private void startObserving(OptionModel model) {
		if (cancelling) {
			return;
		}

		// The timestamp is refreshed here as well, so a snapshot that waited for its model counts
		// from when observing began.
		if (snapshot) {
			lastUpdateTime = System.currentTimeMillis();
		}

		subscribeContract();
		model.addChangeListener(this, true);
	}

	private RejectOutcome doUnsubscribe(boolean lazyUnsubscribe) {
		cancelling = true;

		getApiClient().getTickRegistry().remove(tickHandler);

		if (snapshot) {
			mgr.getSubscriptions().remove(this);
		}

		RejectOutcome outcome = RejectOutcome.stoppedObserving;
		if (record == null) {
			return outcome;
		}

		// A lazy unsubscribe of a streaming request keeps observing if any valid generic tick
		// reports not applicable. The outcome object is replaced once and then collects the ids of
		// all such ticks.
		if (!snapshot && lazyUnsubscribe) {
			if (genericTicks != null) {
				Iterator iter = genericTicks.iterator();

				while (iter.hasNext()) {
					GenericTick genericTick = (GenericTick) iter.next();
					if (genericTick.isValid(record.getContract(),
							OverrideValidityCheck.NONE)
							&& !genericTick.isApplicable()) {
						if (outcome.getStatus() != RejectStatus.SubscriptionStatus.KEEPING_PERMISSION_AWARE_OBSERVING) {
							outcome = new RejectOutcome(
									RejectStatus.SubscriptionStatus.KEEPING_PERMISSION_AWARE_OBSERVING,
									new ArrayList());
						}
						(outcome.getList()).add(String.valueOf(genericTick
								.getTickId()));
					}
				}
			}
		}

		// Market data listeners and the record subscription are dropped only when nothing is kept.
		if (outcome.getStatus() == RejectStatus.SubscriptionStatus.STOPPED_OBSERVING) {
			record.removeListener((MarketDataListener) this);
			record.updateSubscription();

			MarketData underlying = record.getContract().getUnderlying() == null ? null : record.getContract().getUnderlying().getMarketData();
			if (underlying != null) {
				underlying.removeListener((MarketDataListener) this);
			}
		}

		if (!snapshot) {
			record.removeListener((BookListener) this);
		}

		Contract2 contract = record.getContract();
		OptionModel model = (OptionModel) contract.getOptionModel();
		if (model != null) {
			model.removeChangeListener(this);
		}

		unsubscribeContract();

		if (genericTicks != null) {
			Iterator iter = genericTicks.iterator();
			
			while (iter.hasNext()) {
				GenericTick genericTick = (GenericTick) iter.next();
				if (genericTick.isValid(record.getContract(),
						OverrideValidityCheck.NONE)) {
					// Ticks listed in a keeping outcome stay registered; every other valid tick is
					// removed.
					if (outcome.getStatus() != RejectStatus.SubscriptionStatus.KEEPING_PERMISSION_AWARE_OBSERVING
							|| !(outcome.getList())
									.contains(String.valueOf(genericTick
											.getTickId()))) {
						contract.getTickRegistry().remove(genericTick, this);
					}
				}
			}
		}

		if (contract.isReleasable()) {
			getApiClient().getContractCache().release(contract);

		}

		return outcome;
	}

	private void subscribeContract() {
		// Dropping any earlier request first means repeated startObserving calls leave exactly one
		// contract request open.
		unsubscribeContract();

		ArrayList listSubscriptions = new ArrayList();
		listSubscriptions.add(new ContractID(record.getContract().getContractId()));

		contractSubscription = new ContractServiceRequest(listSubscriptions);
		ServiceRegistry.getInstance().subscribe(contractSubscription);
	}

	private void unsubscribeContract() {
		if (contractSubscription == null) {
			return;
		} else {
			ServiceRegistry.getInstance().unsubscribe(contractSubscription);
			contractSubscription = null;
		}
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		Object source = e.getSource();

		// Change events from anything other than an option model are ignored.
		if (!(source instanceof OptionModel)) {
			return;
		}

		record.refresh();

		OptionModel model = (OptionModel) source;

		boolean wasSnapshot = snapshot;
		double undPrice = model.getUnderlyingPrice();
		double pvDividend = model.getPvDividend();

		double impliedVol;
		double delta;
		double gamma;
		double vega;
		double theta;

		try {
			impliedVol = model.getImpliedVol();
			delta = model.getDelta();
			gamma = model.getGamma();
			vega = model.getVega();
			theta = model.getTheta();
		} catch (DefaultModelException ex) {
			impliedVol = Double.MAX_VALUE;
			delta = Double.MAX_VALUE;
			gamma = Double.MAX_VALUE;
			vega = Double.MAX_VALUE;
			theta = Double.MAX_VALUE;
		}

		double optPrice = model.getOptionPrice();
		double undGamma = model.getUnderlyingGamma();

		// Each new reading is compared with the field it is stored into below: optPrice goes into
		// lastUndPrice and undGamma into lastOptPrice. pvDividend and undPrice are not part of
		// this test.
		boolean triggerUpdate = impliedVol != lastImpliedVol
				|| delta != lastDelta || gamma != lastGamma
				|| vega != lastVega || theta != lastTheta
				|| optPrice != lastUndPrice || undGamma != lastOptPrice;
		if (!triggerUpdate) {
			return;
		}

		// streaming requests always update; snapshots only on a real change of a not yet sent tick
		boolean updateTws = !wasSnapshot;

		// A snapshot sends only when the detector reports a change and tick type 13 has not been
		// sent yet; acquireRequestFlag is evaluated last, so the flag is taken only when a send
		// will follow.
		if (!updateTws
				&& greeksChangeDetector.hasChanged(undPrice, impliedVol, delta,
						gamma, vega, undGamma, pvDividend, theta)
						&& acquireRequestFlag(13)) {
			updateTws = true;
		}

		if (updateTws) {
			mgr.onTickUpdate(tickerId, optPrice, impliedVol, undGamma,
					pvDividend, delta, gamma, vega, theta);
		}

		// Values are stored even when a snapshot did not send, so later calls compare against the
		// newest reading.
		lastImpliedVol = impliedVol;
		lastDelta = delta;
		lastGamma = gamma;
		lastVega = vega;
		lastTheta = theta;
		lastUndPrice = optPrice;
		lastOptPrice = undGamma;
		lastPvDividend = pvDividend;
	}

	private void sendGreeksUpdate() {
		boolean sendUpdate = greeksChangeDetector.hasChanged(
				lastUndPrice, lastImpliedVol, lastDelta, lastGamma, lastVega,
				lastOptPrice, lastPvDividend, lastTheta);

		if (!sendUpdate) {
			return;
		}

		if (!acquireRequestFlag(13)) {
			return;
		}

		// The stored fields are passed in the same slot order that stateChanged uses for
		// onTickUpdate.
		mgr.onTickUpdate(tickerId, lastUndPrice, lastImpliedVol,
				lastOptPrice, lastPvDividend, lastDelta, lastGamma, lastVega,
				lastTheta);
	}

	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer();

		buff.append("EId::[").append("m_tickerId=").append(tickerId);

		if (record != null) {
			buff.append("m_record={").append(record.toString()).append("}]");
		}

		return buff.toString();
	}

	public int getTickerId() {
		return tickerId;
	}

	public long getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(long lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public void cancelSubscription() {
		// Before cancelling, a snapshot still allowed to observe notifies the store and sends
		// stored greeks if tick 13 was never sent.
		if (shouldSubscribe()) {
			mgr.onSubscribe(this, tickerId, record);
			sendGreeksUpdate();
		}

		unsubscribe();
		mgr.remove(tickerId);
	}

	public void unsubscribe() {
		unsubscribe(false);
	}

	public RejectOutcome unsubscribe(boolean lazyUnsubscribe) {
		RejectOutcome outcome = doUnsubscribe(lazyUnsubscribe);
		// The store hears about the stop only when the subscription fully stopped observing, not
		// when generic ticks were kept.
		if (outcome.getStatus() == RejectStatus.SubscriptionStatus.STOPPED_OBSERVING) {
			mgr.onStopObserving(this);
		}

		return outcome;
	}

	public int compareWith(TickTarget other) {
		if (other == this) {
			return 0;
		}

		// Orders by last update time, then by ticker id. Example: times 1000 and 1500 give -500,
		// so the earlier one sorts first; equal times with ids 7 and 3 give 4.
		int cmpResult = (int) (lastUpdateTime - other.getLastUpdateTime());

		if (cmpResult == 0) {
			cmpResult = tickerId - other.getTickerId();
		}
		return cmpResult;
	}

	private TickHandler createTickHandler(SubscriptionContext subscrContext) {
		return new TickHandlerImpl(this, subscrContext);
	}

	public int compareTo(Object obj) {
		return this.compareWith((TickTarget) obj);
	}
	
	/**
	 * Package-level static accessors that expose private state and startObserving to code given an
	 * instance.
	 */
	final static void forwardStartObserving(PriceTickSubscription self, OptionModel model){
		self.startObserving(model);
	}
	
	final static MarketData getRecordOf(PriceTickSubscription self){
		return self.record;
	}
	
	final static boolean isSnapshotOf(PriceTickSubscription self){
		return self.snapshot;
	}
	final static AppContext getApiClientOf(PriceTickSubscription self){
		return self.getApiClient();
	}


	/** OptionModelListener's way in: the option model it waited for has loaded. */
	static void startObserving(PriceTickSubscription subscription, OptionModel model) {
		subscription.startObserving(model);
	}
}
