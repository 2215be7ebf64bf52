/*
 * Keeps the risk positions of one account in step with the shared risk context: it builds a
 * position from contract details and stored position state, checks whether its pricing, ticker,
 * confidence and primary dependencies are available, and submits resolved positions for solving.
 * Most public callbacks only wrap their work in a task executed on the risk context, and those
 * tasks reach back through the package-level accessors at the end of the class. Positions still
 * missing a dependency wait in unresolvedPositions with bit flags, and a back-off timer requeues
 * them. Between start and stop, resolved positions are stored but not submitted; stop syncs and
 * resubmits them all.
 */
package broker.riskfeed;

import com.ib.jolt.ref.contract.Contract;
import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.interest.Currency;
import com.ib.nia.service.PricingServiceListener;
import com.ib.nia.service.PricingServiceRegistry;
import com.ib.nia.service.PricingSubscription;

import app.portfolio.AppServices;
import app.portfolio.ContractDefinition;
import app.portfolio.PortfolioModel;
import app.portfolio.ProviderData;
import app.portfolio.RiskHierarchyTracker;
import ia.dependency.DependencyCallback;
import ia.dependency.DependencyNode;
import ia.dependency.DependencyObserver;
import ia.dependency.DependencyProvider;
import ia.dependency.DependencyState;

import jalrotor.AccountListener;
import jalrotor.AccountSummary;
import jalrotor.SummaryFormat;
import jalrotor.def.AccountSpec;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jclient.AppContext;
import jclient.Contract2;
import jclient.MarketData;

import jfix.OrderType;

import jutils.StringUtils;

import riskfeed.api.ProductPortfolioITF.ProductCategory;
import riskfeed.api.RiskMeasureDescriptors;
import riskfeed.api.RiskPositionDescriptors;

import trader.portfolio.AccountModel;
import trader.portfolio.PortfolioRegistry;
import trader.portfolio.PositionMap;

/**
 * This class manages risk positions and keeps their dependencies on pricing models and data resolved.
 */
public class RiskPositionManager implements DependencyCallback, DependencyObserver {

    /**
     * Bits for missing dependencies, OR-ed together by resolveDependencies and stored per
     * unresolved position; describeSolveFlags turns a mask back to text, e.g. 0x0002 | 0x0040 =
     * 0x0042 gives "Solving: model confidence ".
     */
    private static final int MODEL_FLAG     = 0x0002;
    private static final int TPS_FLAG       = 0x0004;
    private static final int EXCH_FLAG      = 0x0008;
    private static final int RSM_FLAG       = 0x0010;
    private static final int EXSTYLE_FLAG   = 0x0020;
    private static final int CONFIDENCE_FLAG= 0x0040;
    private static final int PRIMARY_FLAG   = 0x0080;

    // backoff 30 seconds
    private static final long DEFAULT_BACKOFF_MS = 30 * 1000l;

    /**
     * Shared risk context singleton: it runs the tasks, schedules the recheck timer, and receives
     * submitted and updated positions.
     */
    private final RiskContext scheduler;
    private AppServices marketData;

    /**
     * Null when the protected constructor is used, so getAccountName, syncPosition and
     * createPosition need a manager built from ProviderData.
     */
    private final PortfolioModel account;
    private RiskHierarchyTracker portfolio;
    private RiskNavPosition context;

    /**
     * Registered on bond market data and on yield generic ticks when a bond lacks measures, so
     * later ticks can trigger another resolve.
     */
    private final PositionListener listener;
    /**
     * Position state per conid, read by syncPosition and createPosition and filled through
     * getPositionStates; createPosition throws MissingPositionException when a conid has no entry.
     */
    private final Map positionStates;
    /**
     * Resolved positions keyed by conid; a conid found here makes resolveDependencies return at
     * once.
     */
    private final Map resolvedPositions;
    /**
     * Unresolved positions keyed by the position object, each mapped to its Integer mask of
     * missing flags; whether it is empty decides whether the recheck timer runs.
     */
    private final Map unresolvedPositions;
    /**
     * One dependency node per conid, created by registerDependency and disposed in dispose.
     */
    private final Map dependencyNodes;
    /**
     * Every created position keyed by conid, wrapped in a synchronized map; createPosition returns
     * the entry found here instead of building a second position.
     */
    private final Map positionsById;

    private boolean started;
    // timer used to recheck unresolved positions
    private volatile CheckTimerTask checkTimer;
    /**
     * Delay before the next recheck: it starts at 30 s, grows by half on each scheduling from the
     * 20th attempt on, and is reset by cancelCheck.
     */
    private long           backoffMs;
    private int            checkAttempts;
    /**
     * The listener and the subscription are created only when the account data has market data;
     * with serviceHandle null, options with no delta are flagged but no pricing is requested.
     */
    private PricingServiceListener serviceListener;
    private PricingSubscription serviceHandle;
    /**
     * True between start and stop; while set, resolveDependencies stores resolved positions
     * without syncing or submitting them.
     */
    private volatile boolean active;
    private volatile boolean paused;
    private AccountListener tradeListener;

    /**
     * Returns the portfolio that manages the risk hierarchy
     */
    public RiskHierarchyTracker getPortfolio() {
        return portfolio;
    }

    public PortfolioModel getAccount() {
        return account;
    }

    public RiskNavPosition getContext(){
        return context;
    }

    public boolean isPaused(){
        return paused;
    }

    public boolean isStarted(){
        return started;
    }

    public void setPaused(boolean p){
        paused = p;
    }

    public void setPortfolio(RiskHierarchyTracker p){
        portfolio = p;
    }

    public void setContext( RiskNavPosition ctx ) {
        context = ctx;
    }

    /**
     * Delegates to the context, so a context must be set before any method that calls this.
     */
    public RiskPortfolio getRiskPortfolio() {
        return context.getRiskPortfolio();
    }

    protected void setStarted( boolean flag ) {
        started = flag;
    }

    protected void setActive( boolean flag ) {
        active = flag;
    }

    /**
     * Invoked when a dependency is in ready state, will resolve the position
     */
    public void onDependencyReady(DependencyProvider dhandle) {
        // The cast assumes the provider is a DependencyHandle as created in registerDependency;
        // queueResolve ignores the position if it is already disposed.
        StringUtils.info(dhandle.getName() + " ready");
        queueResolve(((DependencyHandle)dhandle).getRiskPosition());
    }

    /**
     * Invoked when a dependency is in failed state
     */
    public void onDependencyFailed(DependencyProvider dhandle, String errmsg) {
        StringUtils.info(dhandle.getName() + " dependency fail");

        // A failure is not resolved here; a PositionUpdateTask carrying the error text is run on
        // the risk context instead.
        RiskPosition2 position = ((DependencyHandle)dhandle).getRiskPosition();

        PositionUpdateTask update = new PositionUpdateTask(this, position, errmsg);
        scheduler.execute(update);
    }


    /**
     * Creates new position manager for the specified account.
     */
    public RiskPositionManager(ProviderData acct, RiskNavPosition market) {
        // Both constructors give the same initial state: empty maps, no timer, a 30 s back-off,
        // inactive and not paused.
        listener = new PositionListener(this, null);
        positionStates = new HashMap();
        resolvedPositions = new HashMap();
        unresolvedPositions = new HashMap();
        dependencyNodes = new HashMap();
        positionsById = Collections.synchronizedMap(new HashMap());
        started = false;
        scheduler = RiskContext.getInstance();
        marketData = AppServices.getInstance();
        checkTimer = null;
        backoffMs = DEFAULT_BACKOFF_MS;
        checkAttempts = 0;
        active = false;
        paused = false;

        account = acct.getPortfolioModel();
        portfolio = acct.getHierarchyTracker();
        context = market;

        // listen on the pricing service when market data is available
        if (acct.hasMarketData()) {
            // The subscription returned by the registry is kept so dispose can unregister its
            // handle and option positions can request pricing.
            serviceListener = new ServiceListener(this);
            serviceHandle = (PricingSubscription)PricingServiceRegistry.getInstance().register(serviceListener);
        }
        
        SummaryFormat fmt = account.getAccount();

        // Only the DEFAULT, AWAY and IN_TRANSIT formats get a portfolio listener and cash
        // balances; other formats return here and tradeListener stays null, which dispose checks.
        if (!(SummaryFormat.DEFAULT.equals(fmt) || SummaryFormat.AWAY.equals(fmt) || SummaryFormat.IN_TRANSIT.equals(fmt))
        ) {
            return;
        }

        AppContext ctx = AppContext.getInstance();
        PortfolioRegistry registry = ctx.getPortfolioRegistry();

        AccountModel glm = registry.getAccountModel();

        RiskPortfolio riskPortfolio = market.getRiskPortfolio();

        // Register portfolio listener
        tradeListener = new PortfolioChangeListener(this, riskPortfolio);
        registry.addListener(tradeListener);

        // Each format reads its own position map from the account model: DEFAULT gives local, AWAY
        // gives away and IN_TRANSIT gives in-transit positions.
        PositionMap map = null;

        // Get the portfolio positions matching the account format
        if (SummaryFormat.DEFAULT.equals(fmt)) {
            map = glm.getLocalPositions();
        } else if (SummaryFormat.AWAY.equals(fmt)) {
            map = glm.getAwayPositions();
        } else if (SummaryFormat.IN_TRANSIT.equals(fmt)) {
            map = glm.getInTransitPositions();
        }

        if (map == null) {
            return;
        }
        
        // Every account summary in the map seeds the risk portfolio with its currency balance;
        // summaries whose currency is "BASE" are skipped inside applyCurrencyBalance.
        Iterator it = map.iterator2();
        while (it.hasNext()) {
            AccountSummary summary = (AccountSummary) it.next();

            applyCurrencyBalance(summary, riskPortfolio);
        }
    }

    /**
     * Initializes the fields that do not depend on a portfolio or account.
     */
    protected RiskPositionManager () {
        // Portfolio and context stay null here, so setPortfolio and setContext must be called
        // before getRiskPortfolio or dispose.
        listener = new PositionListener(this, null);
        positionStates = new HashMap();
        resolvedPositions = new HashMap();
        unresolvedPositions = new HashMap();
        dependencyNodes = new HashMap();
        positionsById = Collections.synchronizedMap(new HashMap());
        started = false;
        scheduler = RiskContext.getInstance();
        marketData = AppServices.getInstance();
        checkTimer = null;
        backoffMs = DEFAULT_BACKOFF_MS;
        checkAttempts = 0;
        active = false;
        paused = false;

        account = null;
    }

    /**
     * Schedules the creation of a risk position for the contract. Cash contracts
     * only register their currencies.
     */
    public void onContractDetails(Contract2 cd) {
        // A cash contract creates no position; its currency and its symbol are both registered as
        // cash currencies in the risk portfolio.
        if (OrderType.CASH.equals(cd.getSecType())) {
            // register both currencies of the contract
            getRiskPortfolio().initCash(new Currency(cd.getCurrency()));
            getRiskPortfolio().initCash(new Currency(cd.getSymbol()));
            return;
        }
        // Every other security type is built asynchronously by a PositionAddTask on the risk
        // context.
        PositionAddTask task = new PositionAddTask(this, cd);
        scheduler.execute(task);
    }

    /**
     * Invoked when a contract definition is modified
     */
    public void onContractChanged(ContractDefinition param) {
        PositionResolveTask update = new PositionResolveTask(this, param);
        scheduler.execute(update);
    }

    /**
     * Returns an array of all resolved positions.
     */
    public RiskPosition2[] getResolvedPositions() {
        // The returned array is a copy; later changes to the resolved map do not show in it.
        Collection values = resolvedPositions.values();
        return (RiskPosition2[])values.toArray(new RiskPosition2[values.size()]);
    }

    /**
     * Invoked when details are set for the contract. Schedules the update on the risk context.
     */
    public void onContractData(ContractID conid, Contract2 cd) {
        ContractResolveTask update = new ContractResolveTask(this, conid, cd);
        scheduler.execute(update);
    }

    /**
     * Marks the manager active, detaches the listeners of the risk portfolio
     * and pauses the account on the risk context.
     */
    public void start() {
        // While active, positions that resolve are only recorded; listeners stay detached and the
        // account stays paused on the risk context until stop.
        active = true;
        getRiskPortfolio().detachListeners();
        scheduler.pauseAccount(getAccountName());
    }

    /**
     * Reattaches the listeners of the risk portfolio, syncs and resubmits all
     * resolved positions and resumes the account on the risk context.
     */
    public void stop() {
        // Listeners are reattached before the resubmits, and the account resumes only after every
        // resolved position was synced and submitted.
        active = false;
        getRiskPortfolio().attachListeners();
        // Sync and resubmit all the resolved positions
        for (RiskPosition2 riskPosition : (Collection<RiskPosition2>)resolvedPositions.values()) {
            syncPosition(riskPosition);

            try {
                submitPosition(riskPosition);
            } catch (UnsupportedAssetException e) {
                // A position whose asset is not supported is logged and skipped, so the remaining
                // positions are still resubmitted.
                StringUtils.exception(e);
            }
        }

        scheduler.resumeAccount(getAccountName());
    }

    /**
     * Schedules the resolution of the risk position's dependencies on the risk context.
     */
    private void queueResolve(RiskPosition2 riskPosition) {
        // Disposed positions are dropped, so late dependency callbacks and timer rechecks do
        // nothing for them.
        if (riskPosition.isDisposed()) {
            return;
        }

        // The resolution itself is not done on the calling thread; it runs later in a
        // PositionSaveTask on the risk context.
        PositionSaveTask update = new PositionSaveTask(this, riskPosition);
        scheduler.execute(update);
    }

    /**
     * Will resolve the dependencies of the position. A position with missing dependencies is kept
     * in the unresolved map with its missing flags and rechecked later. A resolved position is
     * stored with the resolved positions and, while the manager is not active, synced and submitted.
     */
    private void resolveDependencies(RiskPosition2 riskPosition) throws UnsupportedAssetException {
        // check if it is necessary to add price and volatility requests
        // for options
        RiskNavPosition context = getContext();
        // Market-dependent checks run when there is no provider data at all, or when the provider
        // data has market data.
        ProviderData params = context.getProviderData();
        boolean canHasData = (params == null || getContext().getProviderData().hasMarketData());

        int flags = 0;
        ContractID conid = riskPosition.getConid();

        // first check for dependencies. retrieve position
        // contract risk
        if (resolvedPositions.get(conid) != null) {
            return;
        }

        // The contract risk is built again from the contract cache on each call, through the risk
        // context.
        ContractRisk cr = lookupRiskNode(conid);
        ContractParameter cparam = (ContractParameter)cr.getContractParameter();

        RiskMeasure rm = cr.getRiskMeasure();

        // For option-like assets a cached pricing result is applied first; the delta still NaN
        // afterwards sets MODEL_FLAG and requests pricing for the conid.
        if (canHasData && Contract.isLikeOpt(cparam.getAssetType()) ) {
            // use a known pricing result, else request option price and volatility
            com.ib.nia.model.data.PricingResult r = scheduler.getPricingCache().get(conid);
            if (r != null) {
                updateRiskMeasures(conid, r);
            }

            Double delta = (Double)cr.getRiskMeasure().getExtendedAttribute(RiskMeasureDescriptors.DELTA);

            if (Double.isNaN(delta.doubleValue())) {
                flags |= MODEL_FLAG;
                if (serviceHandle != null) {
                    serviceHandle.request(new ContractID(conid.getConid()));
                }
            }
        } else if (ProductCategory.Bond.equals(cparam.getProductCategory())) {
            // A bond with no contract in the cache is flagged as missing its model and is retried
            // on the next check.
            BondRiskMeasure brm = (BondRiskMeasure)rm;
            Contract2 cd = AppContext.getInstance().getContractCache().getContract(conid.getConid());
            if (cd == null) {
                StringUtils.warning( "Missing bond ec" + conid );
                flags |= MODEL_FLAG;
            } else {
                // apply bond measures from the market data
                applyBondMeasures(cd.getMarketData(), brm);

                // If the market data did not provide the bond measures, the manager listens for
                // market data and yield ticks; hasListener keeps repeated rechecks from adding the
                // yield listener twice.
                boolean valid = brm.hasMeasures();
                if (!valid) {
                    // subscribe to market data updates
                    cd.getMarketData().addListener(listener, 4);

                    boolean exist = cd.getGenericTicks().hasListener(generictick.GenericTick.YIELD, listener);

                    if (!exist) {
                        cd.getGenericTicks().add(generictick.GenericTick.YIELD, listener);
                    }

                    flags |= MODEL_FLAG;
                }
            }
        }

        // Walks the contract risk and each of its underlyings; a node with no ticker that is not
        // priced sets TPS_FLAG, e.g. an option whose underlying has neither gets the flag from
        // that underlying.
        ContractRisk node = cr;
        while (node != null) {
            ContractID nodeConid = node.getContractParameter().getConid();

            ContractRisk next;
            if (marketData.getTickers().get(nodeConid) == null) {
                if (node.isPriced() == false) {
                    flags |= TPS_FLAG;
                }

                next = (ContractRisk)node.getUnderlyingRisk();
            } else {
                next = (ContractRisk)node.getUnderlyingRisk();
            }

            node = next;
        }

        // check the dependencies of the ultimate underlying
        ContractRisk root = (ContractRisk)cr.getGenericUltimateUnderlyingRisk();
        ContractID rootConid = ((ContractParameter)root.getContractParameter()).getConid();
        AppServices jService = AppServices.getInstance();

        if (jService.getConfidences().get(Integer.valueOf(rootConid.getConid())) == null) {
            flags |= CONFIDENCE_FLAG;
        }

        DependencyNode dnode = jService.getDependencies().getNode(rootConid);

        // Any state other than READY, FAILED included, sets PRIMARY_FLAG.
        if (dnode.getState() != DependencyState.READY) {
            if (dnode.getState() == DependencyState.FAILED && flags == 0) {
                dnode.addCallback((DependencyCallback)null);
            }

            flags |= PRIMARY_FLAG;
        }

        // Any nonzero mask keeps the position unresolved; put replaces the mask stored for it on
        // an earlier check, and scheduleCheck starts the timer if none runs.
        if (flags != 0) {
            // keep the position unresolved until the next check
            unresolvedPositions.put(riskPosition, flags);
            // schedule a recheck
            scheduleCheck();
            return;
        }

        // position is ready for submission or update
        resolvedPositions.put(conid, riskPosition);
        unresolvedPositions.remove(riskPosition);

        if (!active) {
            // Synchronize portfolio with current positions before solving
            syncPosition(riskPosition);
            // Submit a solve request for positions of contract
            try {
                submitPosition(riskPosition);
            } catch (UnsupportedAssetException e) {
                StringUtils.exception(e);
            }
        }

        StringUtils.info("DepdencyResolved: " + riskPosition.getName() + "(" + riskPosition.getConid() + ") total=" + resolvedPositions.size() + " unresolved=" + unresolvedPositions.size());

        // start or stop the recheck timer as needed
        scheduleCheck();
    }

    /**
     * Marks a position resolved without any dependency check; resolveDependencies then returns
     * early for its conid.
     */
    protected void registerResolved( RiskPosition2 riskPosition ) {
        resolvedPositions.put(riskPosition.getConid(), riskPosition);
    }

    /**
     * Updates the effective risk measures of the contract risk
     */
    private void updateRiskMeasures(ContractID conid, com.ib.nia.model.data.PricingResult r) {
        // When a finite delta is already set, nothing is changed, so the first finite pricing
        // result wins; a non-finite new delta also writes nothing.
        ContractRisk cr = scheduler.getContractRisk(conid);

        Double delta = (Double)cr.getRiskMeasure().getExtendedAttribute(RiskMeasureDescriptors.DELTA);

        if (delta != null && isFinite(delta.doubleValue())) {
            // update already set
            return;
        }

        RiskMeasure measure = (RiskMeasure)cr.getRiskMeasure();
        com.ib.nia.model.data.Greeks greeks = r.getGreeks();
        double ndelta = greeks.getDelta();
        
        if (!isFinite(ndelta)) {
            return;
        }

        // Only the delta is checked for finiteness; gamma, vega, theta and implied volatility are
        // copied as given, e.g. a result with delta 0.45 writes all five values.
        measure.setExtAttrByEAD(RiskMeasureDescriptors.DELTA, new Double(ndelta));
        ndelta = (double)greeks.getGamma();
        measure.setExtAttrByEAD(RiskMeasureDescriptors.GAMMA, new Double(ndelta));
        ndelta = (double)greeks.getVega();
        measure.setExtAttrByEAD(RiskMeasureDescriptors.VEGA, new Double(ndelta));
        ndelta = (double)greeks.getTheta();
        measure.setExtAttrByEAD(RiskMeasureDescriptors.THETA, new Double(ndelta));
        ndelta = r.getVolatility().getValue();
        measure.setExtAttrByEAD(RiskMeasureDescriptors.IMPLIED_VOLATILITY, new Double(ndelta));
    }

    /**
     * With no timer and unresolved positions, it schedules one and counts the attempt; with a
     * timer and nothing unresolved, it cancels; otherwise it changes nothing.
     */
    private void scheduleCheck() {
        if (checkTimer == null && unresolvedPositions.size() > 0) {
            StringUtils.info("Start dependencyCheckBackTimer " + backoffMs/1000);
            checkTimer = new CheckTimerTask(this, null);
            scheduler.schedule(checkTimer, backoffMs);
            // backoff the retry alarm
            checkAttempts++;

            // Attempts 1 to 19 keep the delay at 30000 ms; from the 20th on, each scheduling grows
            // the next delay, giving 45000, 67500, 101250 ms and so on.
            if (checkAttempts >= 20) {
                // grow the backoff after 20 attempts
                backoffMs = (long)(backoffMs * 1.5);
            }

        } else if (checkTimer == null) {
            return;
        } else if (unresolvedPositions.size() == 0) {
            cancelCheck();
        }
    }

    private void cancelCheck() {
        if (checkTimer == null) {
            return;
        } else {
            StringUtils.info("Stop dependencyCheckBackTimer " + unresolvedPositions.size());
        }

        // Resetting the delay and the attempt count makes a later round of rechecks start again at
        // 30 s.
        backoffMs = DEFAULT_BACKOFF_MS;

        // The timer is cancelled on the scheduler and on the task itself; clearing checkTimer also
        // makes recheckUnresolved ignore the task if it still fires.
        scheduler.cancel(checkTimer);

        checkTimer.cancel();

        checkTimer = null;
        checkAttempts = 0;
    }

    /**
     * Updates the risk position from the stored position state: quantity,
     * position status and pnl. A reopened position is submitted again.
     */
    private void syncPosition(RiskPosition2 riskPosition) {
        // refresh position state
        ContractID conid = riskPosition.getConid();
        // A state for the conid must already exist, or getQuantity throws NullPointerException.
        RiskPosition position = (RiskPosition)positionStates.get(conid);
        int posSize = position.getQuantity();

        riskPosition.setPositionSize(new BigDecimal(posSize));

        // A state that is not active gives OPENED; an active state with a nonzero quantity, or
        // held on a non-real account, is deactivated, marked OPENED and resubmitted; any other
        // state is sent as CLOSED.
        if (position.isActive() == false) {
            riskPosition.setExtAttrByEAD(RiskPositionDescriptors.POSITION_STATUS, "OPENED");
        } else if (position.isActive() && (position.getQuantity() != 0 ||
                (account.isReal() == false && account.getPosition(conid.getConid()) != null))) {
            position.deactivate();
            riskPosition.setExtAttrByEAD(RiskPositionDescriptors.POSITION_STATUS, "OPENED");

            try {
                submitPosition(riskPosition);
                StringUtils.info("Reopen " + riskPosition.getName());
            } catch (UnsupportedAssetException e) {
                StringUtils.exception(e);
            }
        } else {
            riskPosition.setExtAttrByEAD(RiskPositionDescriptors.POSITION_STATUS, "CLOSED");
            scheduler.updatePosition(riskPosition, false);
        }

        // On a real account a zero size always ends CLOSED, even if the branch above set OPENED,
        // e.g. an inactive state with quantity 0 is first OPENED, then activated and CLOSED.
        if (posSize == 0) {
            if (account.isReal()) {
                position.activate();
                riskPosition.setExtAttrByEAD(RiskPositionDescriptors.POSITION_STATUS, "CLOSED");
                scheduler.updatePosition(riskPosition, false);
            }
        }

        // PnL is written only for a real account and a finite value, so a non-finite value leaves
        // the earlier PnL in place.
        double value = position.getValue();
        if (isFinite(value) == false) {
            // don't set pnl for a non-finite value
            return;
        } else if (account.isReal()) {
            riskPosition.setExtAttrByEAD(RiskPositionDescriptors.PNL, new BigDecimal(value));
        }
    }

    public void requestSolve(ContractID conid, int flags) {
        // Solving is asked for through a SolveRequestTask on the risk context, carrying the conid
        // and the caller's flags.
        SolveRequestTask set = new SolveRequestTask(this, flags, conid);
        scheduler.execute(set);
    }

    public void onContractParamUpdate(ContractID conid, ContractDefinition cp) {
        // The new contract definition is applied later by a PositionUpdateTask2 on the risk
        // context.
        PositionUpdateTask2 task = new PositionUpdateTask2(this, conid, cp);
        scheduler.execute(task);
    }

    /**
     * Disposes the position manager and its internal data. Service listeners, dependency
     * nodes, positions and the portfolio listener are removed.
     */
    public void dispose() {
        // remove service listener
        if (getContext().getProviderData() == null) {
            // The pricing listener is unregistered when the context has no provider data or the
            // provider data has market data.
            PricingServiceRegistry.getInstance().unregister(serviceListener);
        } else if (getContext().getProviderData().hasMarketData()) {
            PricingServiceRegistry.getInstance().unregister(serviceListener);
        }

        // dispose dependency nodes
        Iterator it = dependencyNodes.entrySet().iterator();
        while (it.hasNext()) {
            DependencyNode node = (DependencyNode)((Map.Entry)it.next()).getValue();
            node.dispose();
            it.remove();
        }

        // Each position is removed from the map first, then sent to the risk context with false.
        it = positionsById.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry)it.next();

            RiskPosition2 position = (RiskPosition2)entry.getValue();
            it.remove();

            scheduler.updatePosition(position, false);
        }

        unresolvedPositions.clear();

        if (tradeListener != null) {
            AppContext ctx = AppContext.getInstance();
            PortfolioRegistry registry = ctx.getPortfolioRegistry();
            registry.removeListener(tradeListener);
            tradeListener = null;
        }

        // The risk portfolio is closed after positions and listeners are gone, and the manager is
        // marked as not started.
        getRiskPortfolio().close();

        started = false;

        if (serviceHandle != null) {
            PricingServiceRegistry.getInstance().unregister(serviceHandle.getHandle());
        }
    }

    /**
     * Returns the riskposition for the specified conid if it exists,
     * else returns null.
     */
    public RiskPosition2 getPosition(ContractID conid) {
        return (RiskPosition2)positionsById.get(conid);
    }

    /**
     * Double.MAX_VALUE counts as not finite here along with NaN and both infinities, e.g.
     * isFinite(1.5) is true and isFinite(Double.MAX_VALUE) is false.
     */
    private boolean isFinite(double num) {
        if (num == Double.MAX_VALUE) {
            return false;
        } else if (Double.isNaN(num)) {
            return false;
        } else if (Double.isInfinite(num)) {
            return false;
        }

        return true;
    }

    /**
     * Returns the existing risk position of the contract risk or creates a new one
     * from the stored position state.
     */
    private RiskPosition2 createPosition(ContractRisk cr) throws MissingPositionException {
        // An existing position for the conid is returned after its risk key is pushed down the
        // chain again; a differing contract risk is only logged.
        ContractID conid = cr.getContractParameter().getConid();

        RiskPosition2 riskPosition = (RiskPosition2)positionsById.get(conid);
        if (riskPosition != null) {
            if (cr != riskPosition.getContractRisk()) {
                StringUtils.error( "RiskPosition contract risk not consistent" );
            }
            String kdb = riskPosition.getRiskKey();
            cr.setRiskKey( kdb );
            ContractRisk under = (ContractRisk)cr.getUnderlyingRisk();
            while (under != null) {
                under.setRiskKey(kdb);
                under = (ContractRisk)under.getUnderlyingRisk();
            }                
            return riskPosition;
        }

        // With no position state yet, MissingPositionException is thrown, so the caller can retry
        // once the state exists.
        RiskPosition position = (RiskPosition)positionStates.get(conid);
        // the position state is not there yet
        if (position == null) {
            throw new MissingPositionException(this, conid);
        }

        int positionSize = position.getQuantity();

        // Returns null when the risk context has no portfolio under the account name, so callers
        // must handle a null position.
        RiskPortfolio rm = RiskContext.getInstance().findPortfolio(account.getName());
        if (rm == null) {
            StringUtils.warning("Missing risk portfolio of " + account.getName() );
            return null;
        }

        boolean isReal = account.isReal();

        boolean canHasData = (getContext().getProviderData() == null || getContext().getProviderData().hasMarketData());

        ProductCategory prodCat = cr.getCategory();

        // The new position takes the state's quantity, the default value, the product portfolio
        // for the contract's category, and the account's real and market-data flags.
        riskPosition = new RiskPosition2(cr, new BigDecimal(positionSize),
                RiskPosition2.DEFAULT_VALUE,
                rm.getOrCreateProductPortfolio(prodCat),
                isReal, canHasData);

        // The model tag is set only when the state's definition has an account spec with a
        // non-null model.
        ContractDefinition cparam = position.getDefinition();

        if (cparam != null) {
            String model = null;
            AccountSpec spec = cparam.getAccountSpec();
            if (spec != null) {
                model = spec.getModel();
            }

            if (model != null) {
                riskPosition.setExtAttrByEAD(RiskPositionDescriptors.MODELTAG, model);
            }
        }
 
        double value = position.getValue();
        if (isFinite(value) == false) {
            // don't set pnl for a non-finite value
        } else if (account.isReal()) {
            riskPosition.setExtAttrByEAD(RiskPositionDescriptors.PNL, new BigDecimal(value));
        }

        // The clearing label has a default; AWAY and IN_TRANSIT accounts, compared by reference,
        // get "away" and "in transit".
        String clearing = "Acme";
 
        if (account.getAccount() == SummaryFormat.AWAY) {
            clearing = "away";
        } else if (account.getAccount() == SummaryFormat.IN_TRANSIT) {
            clearing = "in transit";
        }

        riskPosition.setExtAttrByEAD(RiskPositionDescriptors.CLEARING_BROKERAGE, clearing);
        
        
        // Stored by conid before the key is propagated, so the next call for this contract reuses
        // this position.
        positionsById.put(conid, riskPosition);

        // Propagate risk to underlyings
        String kdb = riskPosition.getRiskKey();
        cr.setRiskKey( kdb );
        ContractRisk under = (ContractRisk)cr.getUnderlyingRisk();
        while (under != null) {
            under.setRiskKey(kdb);
            under = (ContractRisk)under.getUnderlyingRisk();
        }

        return riskPosition;
    }

    /**
     * Looks up the contract and creates its contract risk
     */
    private ContractRisk lookupRiskNode(ContractID conid) throws UnsupportedAssetException {
        // The contract is read from the contract cache by numeric conid, and whatever the cache
        // returns is passed on to the risk context.
        return this.createRiskNode(AppContext.getInstance().getContractCache().getContract(conid.getConid()));
    }

    /**
     * Creates a risk node for the contract.
     */
    private ContractRisk createRiskNode(Contract2 cd) throws UnsupportedAssetException {
        ContractRisk cr = scheduler.createContractRisk(cd);
        return cr;
    }

    /**
     * Registers a dependency node for the position, once per contract, with this manager as callback.
     */
    private void registerDependency(RiskPosition2 riskPosition) {
        ContractID conid = riskPosition.getConid();

        // Only the first position of a conid gets a node; later positions of that conid get no
        // callbacks of their own.
        if (dependencyNodes.containsKey(conid)) {
            return;
        }

        DependencyNode dnode = new DependencyHandle(riskPosition);
        dependencyNodes.put(conid, dnode);

        // register the specific node
        dnode.addCallback(this);
    }

    /**
     * Returns a text describing the missing dependencies in the flags
     */
    private String describeSolveFlags(int flags) {
        String base = "";

        // An empty mask gives an empty string; otherwise the names follow a fixed order, each
        // followed by a space.
        if (flags == 0) {
            return base;
        }

        base = "Solving: ";

        if ((flags & MODEL_FLAG) != 0) {
            base +="model ";
        }

        if ((flags & TPS_FLAG) != 0) {
            base +="tps ";
        }

        if ((flags & EXCH_FLAG) != 0) {
            base +="exch ";
        }

        if ((flags & RSM_FLAG) != 0) {
            base +="rsm ";
        }

        if ((flags & EXSTYLE_FLAG) != 0) {
            base +="exstyle ";
        }

        if ((flags & CONFIDENCE_FLAG) != 0) {
            base +="confidence ";
        }

        if ((flags & PRIMARY_FLAG) != 0) {
            base +="primary ";
        }

        return base;
    }

    /**
     * Throws NullPointerException on a manager built with the protected constructor, since account
     * is null there.
     */
    protected String getAccountName() {
        return account.getName();
    }

    /**
     * Submits a position for solving.
     */
    private void submitPosition(RiskPosition2 riskPos) throws UnsupportedAssetException {
        scheduler.submit(riskPos);
    }

    public void onContractReady(Object position, Object base) {

    }

    public void onMessage(Object position, String val) {
    }

    /**
     * Applies the currency balance of the account summary to the portfolio
     */
    private void applyCurrencyBalance(AccountSummary summary, RiskPortfolio riskPortfolio) {
        // A summary in "BASE" currency is skipped; other currencies pass their cash balance and
        // exchange rate to the portfolio, and a settlement summary also sets the settle currency.
        if ("BASE".equals(summary.getCurrency())) {
            return;
        }
        double value = summary.getCashBalance();
        Currency currency = new Currency(summary.getCurrency());

        if (summary.isSettlement()) {
            riskPortfolio.setSettleCurrency(currency);
        }

        riskPortfolio.onFxRateChange(currency, value, summary.getExchangeRate());
    }

    /**
     * Each measure is written only when it is valid, so an invalid tick leaves the earlier value
     * in place; the ask price is checked by StringUtils and the float measures by BondRiskMeasure.
     */
    private void applyBondMeasures(MarketData elem, BondRiskMeasure rm) {
        // copy the valid bond measures of the market data
        double askPrice = elem.getAskPrice();
        float convexity = elem.getConvexity();
        float duration = elem.getDuration();
        float dv01 = elem.getDv01();
        float yrhedge = elem.getHedgeRatio();

        boolean valid = StringUtils.isValid(askPrice);

        if (valid) {
            rm.setPrice(Double.valueOf(askPrice));
        }

        valid = BondRiskMeasure.isValid(convexity);
        if (valid) {
            rm.setExtAttrByEAD(RiskMeasureDescriptors.CONVEXITY, new Double(convexity));
        }

        valid = BondRiskMeasure.isValid(duration);
        if (valid) {
            rm.setExtAttrByEAD(RiskMeasureDescriptors.DURATION, new Double(duration));
        }

        valid = BondRiskMeasure.isValid(dv01);
        if (valid) {
            rm.setExtAttrByEAD(RiskMeasureDescriptors.DV01, new Double(dv01));
        }

        valid = BondRiskMeasure.isValid(yrhedge);
        if (valid) {
            rm.setExtAttrByEAD(RiskMeasureDescriptors.YR10_HEDGE_RATIO, new Double(yrhedge));
        }
    }

    /**
     * The back-off timer fired: the positions still unresolved are queued for resolution again
     * and the next check is scheduled while some remain.
     */
    static void recheckUnresolved(RiskPositionManager manager, CheckTimerTask task) {
        // A task that is no longer the current timer was cancelled or replaced and is ignored.
        if (manager.checkTimer != task) {
            return;
        }
        // checkTimer is cleared before requeueing so scheduleCheck can start the next timer.
        manager.checkTimer = null;
        Object[] positions;
        // The keys are copied under the map's lock and queued outside it; since resolution runs
        // later in tasks, the positions are still unresolved when scheduleCheck runs, so a new
        // timer with one more attempt starts.
        synchronized (manager.unresolvedPositions) {
            positions = manager.unresolvedPositions.keySet().toArray();
        }
        for (int i = 0; i < positions.length; i++) {
            manager.queueResolve((RiskPosition2) positions[i]);
        }
        manager.scheduleCheck();
    }

    /*
     * Access for the tasks of this package, which run on the risk context's thread.
     */

    Map getPositionsById() {
        // These accessors return the live maps, not copies, so tasks change the manager's state
        // directly.
        return positionsById;
    }

    RiskContext getScheduler() {
        return scheduler;
    }

    static RiskContext getScheduler(RiskPositionManager manager) {
        return manager.scheduler;
    }

    Map getResolvedMap() {
        return resolvedPositions;
    }

    static Map getResolvedMap(RiskPositionManager manager) {
        return manager.resolvedPositions;
    }

    Map getPositionStates() {
        return positionStates;
    }

    static Map getPositionStates(RiskPositionManager manager) {
        return manager.positionStates;
    }

    static Map getUnresolvedPositions(RiskPositionManager manager) {
        return manager.unresolvedPositions;
    }

    static PricingSubscription getServiceHandle(RiskPositionManager manager) {
        return manager.serviceHandle;
    }

    static boolean isActive(RiskPositionManager manager) {
        return manager.active;
    }

    long getBackoffMs() {
        return backoffMs;
    }

    /**
     * Package wrappers that let the tasks call the private create, register, resolve, queue, timer
     * and sync steps.
     */
    ContractRisk createRisk(Contract2 contract) throws UnsupportedAssetException {
        return createRiskNode(contract);
    }

    RiskPosition2 createPositionStatic(ContractRisk risk) throws MissingPositionException {
        return createPosition(risk);
    }

    void registerDependencyStatic(RiskPosition2 riskPosition) {
        registerDependency(riskPosition);
    }

    void resolveStatic(RiskPosition2 riskPosition) throws UnsupportedAssetException {
        resolveDependencies(riskPosition);
    }

    void queueResolveStatic(RiskPosition2 riskPosition) {
        queueResolve(riskPosition);
    }

    void cancelCheckStatic() {
        cancelCheck();
    }

    static void runCheck(RiskPositionManager manager) {
        manager.scheduleCheck();
    }

    static void syncPositionStatic(RiskPositionManager manager, RiskPosition2 riskPosition) {
        manager.syncPosition(riskPosition);
    }

    /**
     * Package access to applyCurrencyBalance, with the same BASE-currency skip and settlement
     * handling.
     */
    void applyBalance(AccountSummary summary, RiskPortfolio riskPortfolio) {
        applyCurrencyBalance(summary, riskPortfolio);
    }
}
