package broker.riskfeed;

import java.text.ParseException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.time.Expiry;

import ia.riskfeed.Position;

import jclient.Contract2;

import jutils.StringUtils;

import riskrtp.RiskTransporter;
import riskrtp.RiskTransporterObserverITF;

/**
 * The risk feed of the session: one queue on which its tasks run in order, the risk of each
 * contract (with the risks of its underlyings), the risk positions of the portfolios by key, the
 * scenarios of the risk server and the state of the risk windows. It is started once the risk
 * server connection is initialised.
 */
public class RiskContext implements RiskTransporterObserverITF {
    public static boolean DEBUG_FLAG;
    public static boolean ABORT;

    private static final RiskContext instance = new RiskContext();

    private final ExecutorService queue = Executors.newSingleThreadExecutor(new ThreadFactory() {
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "RiskContext");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Map positionsByKey = new ConcurrentHashMap();
    private final Map contractRisks = new ConcurrentHashMap();
    private final WindowState windowState = new WindowState();
    private volatile ScenarioSet scenarioSet;
    private volatile boolean started;
    private final RecordStore defaultStore = new RecordStore();
    private final ConcurrentHashMap stores = new ConcurrentHashMap();

    private RiskContext() {
        RiskTransporter.getInstance().addRiskTransporterObserver(this);
    }

    public static RiskContext getInstance() {
        return instance;
    }

    /** Runs the task on the risk feed's queue, after the tasks queued before it. */
    public void enqueue(Runnable task) {
        queue.execute(task);
    }

    /**
     * The risk of a contract: its parameters, its risk measure, and for a derivative the risk of
     * its underlying.
     */
    public ContractRisk createContractRisk(Contract2 contract) {
        ContractRisk underlyingRisk = null;
        Position parent = null;
        if (contract.isDerivative() && contract.getUnderlying() != null) {
            underlyingRisk = createContractRisk(contract.getUnderlying());
            parent = (Position) underlyingRisk.getContractParameter();
        }
        Position parameter = Position.create(contract, parent);
        Expiry expiry = null;
        String lastTradingDay = contract.getExpiry();
        if (lastTradingDay != null && lastTradingDay.length() > 0) {
            try {
                expiry = new Expiry(lastTradingDay);
            } catch (ParseException e) {
                StringUtils.warning("Bad expiry " + lastTradingDay + " of " + contract.getConid());
            }
        }
        return new ContractRisk(parameter, RiskMeasure.create(parameter.getAssetType(), expiry, parameter), underlyingRisk);
    }

    /**
     * The short rate of the currency changed: on the risk feed's queue, the risk of every contract
     * settled in that currency that the session holds is made again from the contract, so its
     * parameters take the new rate.
     */
    public void updateCurrency(final String currency) {
        if (currency == null) {
            return;
        }
        enqueue(new Runnable() {
            public void run() {
                jclient.ContractCache cache = jclient.AppContext.getInstance().getContractCache();
                if (cache == null) {
                    return;
                }
                for (java.util.Iterator it = contractRisks.keySet().iterator(); it.hasNext();) {
                    ContractID id = (ContractID) it.next();
                    Contract2 contract = cache.getContract(id.getConid());
                    if (contract != null && currency.equals(contract.getCurrency())) {
                        contractRisks.put(id, createContractRisk(contract));
                    }
                }
            }
        });
    }

    /** A contract of an account could not be resolved: the reason is logged. */
    public void reportFailure(ContractID conid, String reason, String account) {
        StringUtils.warning(account + ": risk of " + conid + " not available: " + reason);
    }

    /** Whether the risk server connection is initialised. */
    public boolean isStarted() {
        return started;
    }

    /** The scenarios of the risk metrics; null until the risk server sent them. */
    public ScenarioSet getScenarioSet() {
        return scenarioSet;
    }

    public void initDone() {
        started = true;
    }

    public void initFailed(String errorMessage) {
        started = false;
        StringUtils.warning("Risk feed not started: " + errorMessage);
    }

    public void onRiskScenarioDownloaded(List scenarios) {
        scenarioSet = new ScenarioSet(scenarios);
    }

    public void onRiskMetricsDownloaded(Map metrics) {
        StringUtils.info("Risk metrics received for " + metrics.size() + " contracts");
    }

    public WindowState getWindowState() {
        return windowState;
    }

    static Map getPositionsByKey(RiskContext context) {
        return context.positionsByKey;
    }

    static Map getContractRisks(RiskContext context) {
        return context.contractRisks;
    }

    /** Runs the task on the risk feed's queue, after the tasks queued before it. */
    public void execute(Runnable task) {
        enqueue(task);
    }

    public void submit(Runnable task) {
        enqueue(task);
    }

    /** The risk the feed holds for the contract; null while none was made for it. */
    public ContractRisk getContractRisk(ContractID conid) {
        return (ContractRisk) contractRisks.get(conid);
    }

    /** The store the feed's records go to when they are buffered under no key. */
    public RecordStore getDefaultStore() {
        return defaultStore;
    }

    /** The store of the records buffered under the key, made at its first use. */
    public RecordStore getStore(String key) {
        RecordStore store = (RecordStore) stores.get(key);
        if (store == null) {
            stores.putIfAbsent(key, new RecordStore());
            store = (RecordStore) stores.get(key);
        }
        return store;
    }

    /** Whether the risk windows are active: the portfolio frame and the check-risk workspace. */
    public static class WindowState {
        private volatile boolean frameActive;
        private volatile boolean workspaceActive;

        public void setFrameActive(boolean active) {
            frameActive = active;
        }

        public void setWorkspaceActive(boolean active) {
            workspaceActive = active;
        }
    }
}
