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
}
