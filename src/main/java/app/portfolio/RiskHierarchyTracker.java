/*
 * Builds a tree of ContractWrapper nodes from contracts and their parents, under a root node, and
 * tracks which contracts are being requested and whether their interest-rate inputs are available.
 * requestContract creates one ContractWatcher per ContractID, records the id in queryContracts and
 * starts its request; a repeat request only schedules an update and, when resolved, signals the
 * watcher. processContract walks from a contract up its underlying chain to the root, collecting a
 * currency key per contract. It then either schedules an InterestCheckTask at once or parks the
 * contract in waitingContracts behind one RetryTask due after ten seconds. Listeners and the
 * active flag are read by other tasks through the static accessors.
 */
package app.portfolio;

import com.ib.jolt.ref.contract.ContractID;

import ia.var.PortfolioOwner;
import ia.var.RiskDependency;
import ia.var.RiskNode;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.TimerTask;

import jclient.AppContext;
import jclient.Contract2;

import jfix.SecType;

import optionmodel.DailyRateManager;
import optionmodel.RateList;

import obtator.jutils.AppLog;

public class RiskHierarchyTracker extends RiskNode {

	private final HashSet listeners = new HashSet();

	/**
	 * Consulted by requestContract: a repeat request for an id in this set signals the watcher's
	 * onAllReady.
	 */
	private final Set readyContracts = new HashSet();

	/**
	 * One ContractWatcher per ContractID. Its presence is what makes a second requestContract skip
	 * creating and requesting again.
	 */
	private final HashMap contractStates = new HashMap();

	private final RequestTracker requestQueue;

	/**
	 * Accumulates every currency key processContract has ever asked about. checkInterestRates
	 * scans all of them, not only the current chain's.
	 */
	private final Set currencies = new HashSet();

	/**
	 * Filled by checkInterestRates with each currency it visits. checkCurrencies treats a chain as
	 * ready when all its keys are in here.
	 */
	private final Set readyCurrencies = new HashSet();

	// Holds the contracts that we haven't calculated
	// the dependencies for yet.
	private final Set waitingContracts = new HashSet();

	private final ProviderData source;
	/**
	 * Created only while null, so at most one retry is scheduled through this field at a time.
	 */
	private volatile TimerTask retryTask;
	/**
	 * False until activate is called; isDisposed reports the opposite.
	 */
	private volatile boolean active = false;


	public RiskHierarchyTracker(final PortfolioOwner portfolio, final RequestTracker requestTracker) {

		super(portfolio);
		rootNode = new ContractWrapper(null);
		rootNode.setRoot(true);
		this.requestQueue = requestTracker;
		this.source = requestTracker.getModel();
	}


	public Set getContractSet() {

		boolean opaque = Position.OPAQUE_FLAG;
		final HashSet set = new HashSet();
		// Ids with no node in nodes map to null through getContract, so the set can hold null.
		for (final Object id : this.getContractIds()) {
			if (opaque) return set;
			set.add(this.getContract((ContractID) id));
		}
		return set;
	}


	public void onTimeOut() {
		// Only logs the ids still in queryContracts; neither queryContracts nor any other
		// collection changes here.
		AppLog.warn("Time out, Portfolio Risk Hierarchy clearing the following set:\nEc in query: " + queryContracts);
	}


	public void requestContract(final ContractID id) {

		boolean opaque = Position.OPAQUE_FLAG;
		ContractWatcher watcher = (ContractWatcher) this.contractStates.get(id);
		final int conid = id.getConid();
		if (!opaque) {
			if (watcher != null) {
				final Contract2 contract = watcher.getContract();
				if (contract != null) {
					this.scheduleUpdate(contract);
				}
				// The watcher is told all is ready when the id is in readyContracts or the request
				// tracker reports the conid resolved. Either way, no new request goes out.
				if (readyContracts.contains(id) || requestQueue.isResolved(Integer.valueOf(conid))) {
					watcher.onAllReady();
					return;
				}
				return;
			}
			watcher = new ContractWatcher(this, AppContext.getInstance(), conid);
			this.contractStates.put(id, watcher);
			queryContracts.add(id);
		}
		watcher.request();
	}


	public void addListener(final PositionUpdate listener) {
		this.listeners.add(listener);
	}


	public void removeListener(final PositionUpdate listener) {
		this.listeners.remove(listener);
	}


	public void activate() {
		this.active = true;
	}


	private void scheduleUpdate(final Contract2 contract) {
		AppServices.getInstance().getTimer().schedule(new ContractReadyTask(this, contract), 0L);
	}


	private void processContract(final ContractID root) {

		boolean opaque = Position.OPAQUE_FLAG;
		// clearQueue empties the request tracker only when queryContracts is empty.
		this.clearQueue();
		final Set chainContracts = new HashSet();
		final Set currencyKeys = new HashSet();
		chainContracts.add(root);
		RiskDependency dependency = this.getNode(root);
		while (dependency != null) {
			final boolean isRoot = dependency.isRoot();
			// The walk ends at the root node, so the root itself adds no currency key.
			if (opaque || isRoot) break;
			final ContractID contract = dependency.getContractId();
			final Contract2 info = this.getContract(contract);
			if (SecType.SINGLE.equals(info.getSecType())) {
				final String currency = info.getCurrency();
				if (currency != null)
					currencyKeys.add(currency);
			}
			else if (SecType.CROSS.equals(info.getSecType())) {
				final String localSymbol = info.getLocalSymbol();
				// Example: a CROSS contract with currency "USD" and local symbol "EUR.USD" gives
				// the key "USD-EUR.USD".
				currencyKeys.add(info.getCurrency() + "-" + localSymbol);
			}
			chainContracts.add(contract);
			dependency = dependency.getUnderlying();
		}

		// whether we're ready to process at the moment
		// first check interest rates
		final boolean ready = checkCurrencies(currencyKeys);
		if (!opaque && !ready) {
			waitingContracts.add(root);
			AppLog.info("Interest dependency not ready for " + root);
			if (retryTask == null) {
				retryTask = new RetryTask(this);
				// Delay in milliseconds. A chain that is not ready waits in waitingContracts for
				// this task.
				AppServices.getInstance().getTimer().schedule(retryTask, 10000L /*10 seconds*/);
			}
		}
		if (ready) {
			AppServices.getInstance().getTimer().schedule(new InterestCheckTask(this, root), 0L);
		}
	}


	private void clearQueue() {
		if (!Position.OPAQUE_FLAG) { if (!this.isIdle()) return; }
		this.requestQueue.clear();
	}


	private boolean checkInterestRates() {

		boolean opaque = Position.OPAQUE_FLAG;
		DailyRateManager manager = DailyRateManager.getInstance();
		boolean ready = true;
		for (final Object value : currencies) {
			final String currency = (String) value;
			RateList rates = manager.getRates(currency);
			if (!opaque) {
				if (rates == null || rates.isEmpty()) {
					AppLog.info(((PortfolioModel) this.getOwner()).getName() + " interest rate not ready for " + currency);
					ready = false;
				}
			} else {
				ready = false;
			}
			readyCurrencies.add(currency);
			if (opaque) break;
		}
		return ready;
	}


	private boolean checkCurrencies(final Set currencyKeys) {

		boolean opaque = Position.OPAQUE_FLAG;
		currencies.addAll(currencyKeys);
		// Membership is tested first. Only on a miss does checkInterestRates run, and the
		// membership is then tested again.
		boolean ready = readyCurrencies.containsAll(currencyKeys);
		if (!opaque) {
			if (ready) {
				return true;
			}
			checkInterestRates();
			ready = readyCurrencies.containsAll(currencyKeys);
		}
		return ready;
	}


	private boolean isIdle() {
		return queryContracts.isEmpty();
	}


	protected ContractWrapper getOrCreateState(final Contract2 contract) {

		boolean opaque = Position.OPAQUE_FLAG;
		if (contract == null) {
			return null;
		}
		// Nodes are keyed by the details' conid, so a contract already present returns its
		// existing node unchanged.
		final ContractID id = new ContractID(contract.getDetails().getConid());
		final Contract2 parent = contract.getParent();
		ContractWrapper node = (ContractWrapper) nodes.get(id);
		if (!opaque) {
			if (node == null) {
				node = new ContractWrapper(contract);
				// Parents are created first by recursion, so each new node hangs under its
				// parent's node, or under the root when it has no parent.
				final ContractWrapper parentNode = parent == null ? (ContractWrapper) getRoot() : getOrCreateState(parent);
				nodes.put(id, node);
				parentNode.addDependent(node);
				node.setUnderlying(parentNode);
			}
		}
		return node;
	}

	/**
	 * The contract of a node of this tracker, or null for an unknown id.
	 */
	protected Contract2 getContract(final ContractID id) {
		final ContractWrapper node = (ContractWrapper) nodes.get(id);
		return node == null ? null : node.getContract();
	}


	/**
	 * A tracker that is not active any more takes no updates.
	 */
	static boolean isDisposed(final RiskHierarchyTracker tracker) {
		return !tracker.active;
	}


	static HashSet getListeners(final RiskHierarchyTracker tracker) {
		return tracker.listeners;
	}
}
