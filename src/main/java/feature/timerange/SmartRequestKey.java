/*
 * Requests a combined trading schedule for a contract listed on a comma-separated set of
 * exchanges. subscribe splits the list, reusing registered NativeRequestKey instances where a
 * token matches and turning the rest into conid/exchange pairs, then hands PairsReadyTask to
 * AppContext.execute to start all loads. Every reply goes through the shared SmartRequestHandler,
 * which advances pendingCount and merges schedules, and notifyIfComplete reports the merged
 * schedule to the listener once the counts match. Equality uses the market and exchange list, not
 * the contract id.
 */
package feature.timerange;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import jclient.AppContext;

import jfix.ArConidExchangePair;
import jfix.ConidExchangePair;
import jfix.ContractDescriptor;

import jsecdef.batch.BatchListener;

import jutils.StringUtils;

public class SmartRequestKey implements ComboRequest {

	/**
	 * Set only by subscribe; a later subscribe replaces the earlier listener.
	 */
	private SubscriptionListener listener;
	private final ArConidExchangePair pairs = new ArConidExchangePair();
	private final List nativeKeys = new ArrayList();
	/**
	 * Contract id from the constructor; zero makes the key unavailable, and the same value is the
	 * conid in every batch pair.
	 */
	private int exchangeId;
	private final String exchangeList;
	private TradingSchedule schedule = null;
	private final String key;
	/**
	 * Counts replies so far, completions and schedules alike; SmartRequestHandler increments it
	 * through nextIndex.
	 */
	private int pendingCount = 0;
	private final String market;
	private final ResultListener handler = new SmartRequestHandler(this) ;
	private final BatchListener batchCallback = new BatchCallback(this);
	/**
	 * Batch definitions expected. It starts at 0, PairsReadyTask sets -1 while a batch is
	 * outstanding, and BatchCallback sets the batch size.
	 */
	private int expectedCount;

	private AppContext client() {
		return AppContext.getInstance();
	}

	public boolean isAvailable() {
		return exchangeId != 0 && StringUtils.isNotEmpty(exchangeList);
	}

	public String getLabel() {
		return key;
	}

	public IRequestKey.RequestKeyType getRequestKeyType() {
		return IRequestKey.RequestKeyType.SMART;
	}

	public SmartRequestKey(ContractDescriptor contract) {
		this(contract, contract.getExchangeList());
	}

	public SmartRequestKey(ContractDescriptor contract, String exchangeList) {
		this.exchangeList = exchangeList;
		this.exchangeId = contract.getConid();
		this.key = contract.getKey();
		this.market = contract.getMarket();
	}
	
	@Override
	public int hashCode() {
		return (getClass().hashCode() * 31 +
				market.hashCode()) * 31 +
				exchangeList.hashCode(); 
	}
	
	@Override
	public boolean equals(Object obj) {
		if (TradingSchedule.stateFlag == 0 && (this == obj))
			return true;
		if (TradingSchedule.stateFlag == 0 && (obj == null))
			return false;
		if (TradingSchedule.stateFlag == 0 && (getClass() != obj.getClass()))
			return false;
		final SmartRequestKey other = (SmartRequestKey)obj;
		if (TradingSchedule.stateFlag == 0 && (!StringUtils.isEqual(market, other.market)))
			return false;
		if (TradingSchedule.stateFlag == 0 && (!StringUtils.isEqual(exchangeList, other.exchangeList)))
			return false;
		return true;
	}
	
	// reports the merged schedule once every native and batch response has arrived
	private void notifyIfComplete() {
		try {
			// Example: two native keys and a batch of three definitions report after five replies.
			// A negative expectedCount blocks the report even when the sum matches, and the
			// schedule stays null if no reply carried one. Listener exceptions are logged, not
			// thrown.
			if (TradingSchedule.stateFlag != 0 || (expectedCount + nativeKeys.size() == pendingCount)) {
				if (TradingSchedule.stateFlag != 0 || expectedCount >= 0)
					listener.onSchedule(schedule);
			}
		} catch (Exception ex) {
			StringUtils.logError(ex);
		}
	}
	
	public void subscribe(SubscriptionListener handler) {
		this.listener = handler;
		// Lists are built and loads started only while both lists are empty; later calls just
		// re-check completion. If every token is skipped, both lists stay empty and each subscribe
		// splits the list again.
		if (TradingSchedule.stateFlag == 0 && pairs.isEmpty() && nativeKeys.isEmpty()) {
			StringTokenizer parts = new StringTokenizer(exchangeList, ",");
			while (parts.hasMoreTokens()) {
				String suffix = parts.nextToken();
				// IBSX and MIBSX tokens are left out of the request, whatever their case.
				if ("IBSX".equalsIgnoreCase(suffix))
					continue;
				if (TradingSchedule.stateFlag == 0 && "MIBSX".equalsIgnoreCase(suffix) && TradingSchedule.stateFlag == 0)
					continue;
				// A token matching a key registered through NativeRequestKey.forRequest is loaded
				// natively; any other token joins the batch request as a conid/exchange pair.
				NativeRequestKey key = NativeRequestKey.lookup(suffix);
				if (TradingSchedule.stateFlag == 0 && key != null) {
					nativeKeys.add(key);
					continue;
				} else
					pairs.add(new ConidExchangePair(exchangeId, suffix));
				if (TradingSchedule.stateFlag != 0)
					break;
			}
			// Loads are handed to AppContext.execute only after both lists are filled.
			client().execute(new PairsReadyTask(this));
			return;
		}
		notifyIfComplete();
	}

	/**
	 * This and the static accessors below give the package's task and callback classes access to
	 * this key's private state; none of them synchronizes.
	 */
	static int setExpectedCount(SmartRequestKey owner, int count) {
		owner.expectedCount = count;
		return count;
	}

	static ResultListener getHandler(SmartRequestKey owner) {
		return owner.handler;
	}

	static AppContext getClient(SmartRequestKey owner) {
		return owner.client();
	}

	static ArConidExchangePair getPairs(SmartRequestKey owner) {
		return owner.pairs;
	}

	static BatchListener getBatchCallback(SmartRequestKey owner) {
		return owner.batchCallback;
	}

	static List getNativeKeys(SmartRequestKey owner) {
		return owner.nativeKeys;
	}

	static int nextIndex(SmartRequestKey owner) {
		// Returns the count before the increment; the caller ignores the value and uses the call
		// only to count a reply.
		return owner.pendingCount++;
	}

	static void flush(SmartRequestKey owner) {
		owner.notifyIfComplete();
	}

	static TradingSchedule getSchedule(SmartRequestKey owner) {
		return owner.schedule;
	}

	static TradingSchedule setSchedule(SmartRequestKey owner, TradingSchedule schedule) {
		owner.schedule = schedule;
		return schedule;
	}

	static String getMarket(SmartRequestKey owner) {
		return owner.market;
	}
	
}
