package app.portfolio;

import java.awt.Frame;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import feature.selector.FeatureCatalog;

import jclient.AppContext;

/**
 * The manager of the session's portfolio analytics window: one for the session. While that window
 * is open the portfolio hands it each position it changed; the latest state of each position (by
 * conid and account) is kept here for the window.
 */
public class FrameManager {
    private static final FrameManager instance = new FrameManager();

    private final Map positions = new ConcurrentHashMap();

    // The task waiting to run once the analytics window is ready; null when none waits.
    private Runnable pendingTask;

    private CheckRiskWindow checkRiskWindow;

    private PortfolioFrame frame;

    public static FrameManager getInstance() {
        return instance;
    }

    /** Keeps the position's latest state in place of the one held for its conid and account. */
    public void updatePosition(Position position) {
        positions.put(new PositionKey(position), position);
    }

    /** Redraws every open frame, so the values they show are read again under new settings. */
    public void refresh() {
        Frame[] frames = Frame.getFrames();
        for (int i = 0; i < frames.length; i++) {
            if (frames[i].isDisplayable())
                frames[i].repaint();
        }
    }

    static void setPendingTask(FrameManager manager, Runnable task) {
        manager.pendingTask = task;
    }

    /** Shows the check-risk window for the check-risk copy of the portfolio; one window at a time. */
    public void showCheckRisk(ManagedAccount portfolio) {
        if (checkRiskWindow == null || !checkRiskWindow.isDisplayable()) {
            checkRiskWindow = new CheckRiskWindow();
        }
        checkRiskWindow.setVisible(true);
        checkRiskWindow.toFront();
    }

    /** The session's portfolio analytics window, made with the first call. */
    public synchronized PortfolioFrame getFrame() {
        if (frame == null) {
            frame = new PortfolioFrame();
        }
        return frame;
    }

    /** The session the analytics window works in. */
    static AppContext getSession(FrameManager manager) {
        return AppContext.getInstance();
    }

    /** Whether the session's CheckRisk feature is on; a risk check runs only then. */
    public boolean isCheckRiskEnabled() {
        return AppContext.getInstance().getFeatureManager().isEnabled(FeatureCatalog.CheckRiskFeature);
    }

    /** The analytics data of each portfolio, made with the first ask. */
    private final Map providers = new ConcurrentHashMap();

    public ProviderData getProviderData(PortfolioModel portfolio) {
        synchronized (providers) {
            ProviderData data = (ProviderData) providers.get(portfolio);
            if (data == null) {
                data = new ProviderData(portfolio);
                providers.put(portfolio, data);
            }
            return data;
        }
    }

    /** The data of the registered portfolio the key names; null for none. */
    public ProviderData getProviderDataByKey(ContractKey key) {
        PortfolioModel portfolio = key == null ? null : PortfolioRegistry.getInstance().getByName(key.getName());
        return portfolio == null ? null : getProviderData(portfolio);
    }

    /** Whether the data of a portfolio follows the contract. */
    boolean hasProviderFor(jclient.Contract2 contract) {
        for (java.util.Iterator it = providers.values().iterator(); it.hasNext();)
            if (((ProviderData) it.next()).follows(contract))
                return true;
        return false;
    }

    /** A risk check starts: the check-risk workspace is the active one. */
    public void prepareRiskCheck() {
        broker.riskfeed.RiskContext.getInstance().getWindowState().setWorkspaceActive(true);
    }

    /** The data of the previous check-risk copy goes: the new check starts from the real portfolio. */
    public void resetRiskCheck() {
        PortfolioModel check = PortfolioRegistry.getInstance().getCheckPortfolio();
        if (check != null)
            providers.remove(check);
    }

    /** The check-risk copy takes each position of the real portfolio it does not hold. */
    public void syncPortfolio(PortfolioModel real, PortfolioModel check) {
        if (real == null || check == null)
            return;
        for (java.util.Iterator it = real.positionIterator(); it.hasNext();) {
            Position position = (Position) it.next();
            if (!check.hasPosition(position.getConid()))
                check.addPosition(position);
        }
    }

    /** Runs the task on the risk feed's queue. */
    public void runTask(Runnable task) {
        broker.riskfeed.RiskContext.getInstance().enqueue(task);
    }

    /** The analysis of the real portfolio the analytics host offers; null while no host is loaded. */
    public riskenv.ia.PortfolioAnalysisIf getPortfolioAnalysis() {
        return riskenv.Directory.getInstance().getIaAdapter() == null ? null : getFallbackAnalysis();
    }

    /** The analysis of the real portfolio as it is, without the host. */
    public riskenv.ia.PortfolioAnalysisIf getFallbackAnalysis() {
        return new riskenv.ia.PortfolioAnalysisIf() {
            public riskenv.ia.PortfolioIf getPortfolio() {
                return PortfolioRegistry.getInstance().getRealPortfolio();
            }
        };
    }

    private volatile boolean ready;
    private volatile Runnable riskNavCallback;
    private Object riskNavHolder;

    static void setReady(FrameManager manager, boolean ready) {
        manager.ready = ready;
    }

    public boolean isReady() {
        return ready;
    }

    static void setRiskNavCallback(FrameManager manager, Runnable callback) {
        manager.riskNavCallback = callback;
    }

    /** What holds the risk navigator once it is set up; null before. */
    public Object getRiskNavHolder() {
        return riskNavHolder;
    }

    public void setRiskNavHolder(Object holder) {
        riskNavHolder = holder;
        Runnable callback = riskNavCallback;
        riskNavCallback = null;
        if (callback != null)
            callback.run();
    }

    /** The session's accounts as the analytics see them. */
    static AccountInfo getAccountInfo(FrameManager manager) {
        return new AccountInfo();
    }

    /** The session's accounts: several of them count as cleared apart. */
    static class AccountInfo {
        boolean isMultiCleared() {
            return AppContext.getInstance().isMultiAccount();
        }
    }

    /** The accounts of the session join the real portfolio's data. */
    public void initAccounts() {
        getProviderData(PortfolioRegistry.getInstance().getRealPortfolio()).setLive(true);
    }

    /** The real portfolio's cash is cleared by the account's clearing: its data counts its cash as ready. */
    public void initClearing() {
        ProviderData.getState(getProviderData(PortfolioRegistry.getInstance().getRealPortfolio())).setCashReady(true);
    }

    private final Resolver resolver = new Resolver();

    /** Looks up the contracts of ids for the analytics. */
    public Resolver getResolver() {
        return resolver;
    }

    /** Looks up contracts by id in the session, for the real portfolio's data. */
    public class Resolver {
        public void resolve(int[] ids, int[] types, String label, boolean persist, boolean updateReport) {
            java.util.HashSet set = new java.util.HashSet();
            for (int i = 0; ids != null && i < ids.length; i++)
                set.add(new com.ib.jolt.ref.contract.ContractID(ids[i]));
            getProviderData(PortfolioRegistry.getInstance().getRealPortfolio()).requestData(set);
        }
    }

    /** The analytics window's frames go back to their first places. */
    public void resetLayout() {
        java.awt.Component[] frames = PortfolioFrame.getDesktopPane(getFrame()).getAllFrames();
        for (int i = 0; i < frames.length; i++)
            frames[i].setLocation(i * 20, i * 20);
    }

    /** The analytics window lays its frames out again. */
    public void reloadLayout() {
        PortfolioFrame.refresh(getFrame());
    }

    /**
     * Opens the analytics window: a request still to run is started; without one, the task that
     * waited for the window runs.
     */
    static void open(Runnable task, jutils.BackgroundThread request) {
        if (request != null) {
            request.start();
            return;
        }
        Runnable pending = instance.pendingTask;
        instance.pendingTask = null;
        if (pending != null)
            pending.run();
    }
}
