package app.portfolio;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import com.ib.jolt.ref.contract.ContractID;

import broker.riskfeed.RiskContext;

import jclient.AppContext;
import jclient.Contract2;

import trader.common.data.ContractCallback;

/**
 * The data the analytics hold of one portfolio: the portfolio, the tracker of its load's requests
 * and its risk hierarchy, what of it is ready (positions, cash, risk), the positions it follows,
 * the contracts the positions have, and the contract ids waiting to be asked for (requestData asks
 * the session for them). A change of the portfolio is handled on the risk feed's queue
 * (PortfolioChangeHandler).
 */
public class ProviderData implements ChangeListener {
    private final PortfolioModel portfolio;
    private final State state = new State();
    private final Positions positions = new Positions();
    private final HashSet pendingIds = new HashSet();
    private final Map<ContractID, Contract2> contracts = new ConcurrentHashMap<ContractID, Contract2>();
    private volatile int count;
    private volatile boolean live;
    private RequestTracker tracker;
    private final RiskHierarchyTracker hierarchy;

    public ProviderData(PortfolioModel portfolio) {
        this.portfolio = portfolio;
        new RequestTracker(this);
        this.hierarchy = new RiskHierarchyTracker(portfolio, tracker);
    }

    public void stateChanged(ChangeEvent event) {
        RiskContext.getInstance().enqueue(new PortfolioChangeHandler(this, event));
    }

    public PortfolioModel getPortfolio() {
        return portfolio;
    }

    public PortfolioModel getPortfolioModel() {
        return portfolio;
    }

    static PortfolioModel getPortfolio(ProviderData data) {
        return data.portfolio;
    }

    public void setTracker(RequestTracker tracker) {
        this.tracker = tracker;
    }

    public RequestTracker getTracker() {
        return tracker;
    }

    public RiskHierarchyTracker getHierarchyTracker() {
        return hierarchy;
    }

    /** Who hears that the load timed out: the risk hierarchy. */
    public RiskHierarchyTracker getTimeoutListener() {
        return hierarchy;
    }

    /** Whether the portfolio's data comes live (its positions follow the account feed). */
    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    /** Whether the positions carry their market data: while the data is live or its risk is ready. */
    public boolean hasMarketData() {
        return live || state.isRiskReady();
    }

    /** The load starts again: nothing is ready, followed or waiting. */
    public synchronized void reset() {
        state.clear();
        positions.clear();
        pendingIds.clear();
        contracts.clear();
        count = 0;
        if (tracker != null)
            tracker.clear();
    }

    static State getState(ProviderData data) {
        return data.state;
    }

    static Positions getPositionsOf(ProviderData data) {
        return data.positions;
    }

    static HashSet getPendingIds(ProviderData data) {
        return data.pendingIds;
    }

    static Map<ContractID, Contract2> getContractMap(ProviderData data) {
        return data.contracts;
    }

    static int getCount(ProviderData data) {
        return data.count;
    }

    static void setCount(ProviderData data, int count) {
        data.count = count;
    }

    /** The portfolio's positions are followed again: each one that is not flat, its contract asked for when not known. */
    static void refresh(ProviderData data) {
        setContracts(data, data.positionsOf(data.portfolio));
    }

    /** The positions the portfolio starts with are the ones followed. */
    static void setContracts(ProviderData data, List snapshot) {
        for (Iterator it = snapshot.iterator(); it.hasNext();) {
            Position position = (Position) it.next();
            if (position.isZero())
                continue;
            data.positions.track(position);
            ContractID id = new ContractID(position.getConid());
            if (!data.contracts.containsKey(id))
                data.pendingIds.add(id);
        }
        data.state.setPositionsReady(data.pendingIds.isEmpty());
    }

    private List positionsOf(PortfolioModel model) {
        List list = new ArrayList();
        for (Iterator it = model.positionIterator(); it.hasNext();)
            list.add(it.next());
        return list;
    }

    /** The contract of a position is known: its risk can be followed. */
    static void applyContract(ProviderData data, Contract2 contract) {
        data.contracts.put(new ContractID(contract.getConid()), contract);
        data.hierarchy.requestContract(new ContractID(contract.getConid()));
        data.pendingIds.remove(new ContractID(contract.getConid()));
        data.state.setPositionsReady(data.pendingIds.isEmpty());
    }

    /** A position's quantity and cost changed: the position followed takes them. */
    static void updateContract(ProviderData data, Contract2 contract, double quantity, double cost) {
        ContractID id = new ContractID(contract.getConid());
        data.positions.trackQuantity(id, quantity);
        data.positions.trackCost(id, cost);
    }

    /** Asks the session for the contracts of the ids; each that comes is applied, and the tracker hears of it. */
    public void requestData(HashSet ids) {
        for (Iterator it = ids.iterator(); it.hasNext();) {
            final ContractID id = (ContractID) it.next();
            synchronized (this) {
                count++;
            }
            if (tracker != null)
                tracker.addPending(id.getConid());
            AppContext.getInstance().getContractService().lookup(id.getConid(), null).onComplete(new ContractCallback() {
                public void onContract(Contract2 contract) {
                    synchronized (ProviderData.this) {
                        count--;
                    }
                    if (tracker != null)
                        tracker.markResolved(id.getConid());
                    applyContract(ProviderData.this, contract);
                }

                public void onError(String reason) {
                    synchronized (ProviderData.this) {
                        count--;
                    }
                    if (tracker != null)
                        tracker.removePending(id.getConid());
                }
            });
        }
    }

    /** Whether the analytics hold data of a portfolio that follows the contract. */
    public static boolean hasProvider(Contract2 contract) {
        return FrameManager.getInstance().hasProviderFor(contract);
    }

    boolean follows(Contract2 contract) {
        return contract != null && contracts.containsKey(new ContractID(contract.getConid()));
    }

    /** What of the portfolio is ready: its positions (their contracts known), its cash and its risk. */
    public static class State {
        private volatile boolean positionsReady;
        private volatile boolean cashReady;
        private volatile boolean riskReady;

        public boolean isPositionsReady() {
            return positionsReady;
        }

        public boolean isCashReady() {
            return cashReady;
        }

        public boolean isRiskReady() {
            return riskReady;
        }

        void setPositionsReady(boolean ready) {
            positionsReady = ready;
        }

        public void setCashReady(boolean ready) {
            cashReady = ready;
        }

        public void setRiskReady(boolean ready) {
            riskReady = ready;
        }

        void clear() {
            positionsReady = false;
            cashReady = false;
            riskReady = false;
        }
    }

    /** The positions followed, by contract id, with the quantity and cost each had last. */
    public static class Positions {
        private final Map positions = new ConcurrentHashMap();
        private final Map quantities = new ConcurrentHashMap();
        private final Map costs = new ConcurrentHashMap();

        public void track(Position position) {
            positions.put(new ContractID(position.getConid()), position);
            quantities.put(new ContractID(position.getConid()), Double.valueOf(position.getPosition()));
        }

        public void trackPosition(ContractID id, Position position) {
            positions.put(id, position);
        }

        public void trackQuantity(ContractID id, double quantity) {
            quantities.put(id, Double.valueOf(quantity));
        }

        void trackCost(ContractID id, double cost) {
            costs.put(id, Double.valueOf(cost));
        }

        public Position get(ContractID id) {
            return (Position) positions.get(id);
        }

        /** The quantity followed; 0 for a position not followed. */
        public double getQuantity(ContractID id) {
            Double q = (Double) quantities.get(id);
            return q == null ? 0 : q.doubleValue();
        }

        void clear() {
            positions.clear();
            quantities.clear();
            costs.clear();
        }
    }
}
