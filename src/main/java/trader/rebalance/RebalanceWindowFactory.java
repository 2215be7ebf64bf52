/*
 * Opens the single rebalance window for the application, keeping one RebalanceSession at a time,
 * and registers a PortfolioListener with the summary manager at construction. show records feature
 * use and rejects non-cleared users with an error. It then creates a session or reuses the current
 * one and makes its frame visible. clearSession detaches and drops the session. showWithPositions
 * shows the window and then queues the positions to be applied on the Swing event thread.
 */
package trader.rebalance;

import feature.selector.FeatureCatalog;

import jalrotor.AccountListener;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.Contract2;

import jutils.StringUtils;

import trader.common.factory.WindowFactory;
import trader.common.factory.WindowHandle;

public class RebalanceWindowFactory extends WindowFactory {
    private RebalanceSession session;
    /**
     * Created in the field initializer with this factory, so it is ready when the constructor
     * registers it.
     */
    private final AccountListener accountListener = new PortfolioListener(this);

    public RebalanceWindowFactory(AppContext appContext) {
        super(appContext, "Rebalance Window");
        appContext.getSummaryManager().addListener(this.accountListener);
    }

    /**
     * Synchronized with show, so a session cannot be cleared while show is creating or reusing it.
     */
    public synchronized void clearSession() {
        RebalanceWindowFactory factory = this;

        if (RebalanceSession.guard == 0) {
            if (factory.session != null) {
                this.session.detachWindow();
            }
            factory = this;
        }

        factory.session = null;
    }

    @Override
    public synchronized void show() {
        int guard = RebalanceSession.guard;

        this.getAppContext().getFeatureUsage().record(FeatureCatalog.RebalanceAllocationWindow);
        RebalanceWindowFactory factory = this;
        if (guard == 0) {
            if (!factory.getAppContext().isCleared()) {
                StringUtils.showError("rebalance window is not available for non-cleared user");
                return;
            }

            factory = this;
        }

        RebalanceSession current = factory.session;
        RebalanceFrame frame;

        opened: {
            if (guard == 0) {
                if (current == null) {
                    this.session = new RebalanceSession();

                    if (guard == 0) {
                        frame = this.session.getWindow();
                        break opened;
                    }
                }

                current = this.session;
            }

            frame = current.getWindow();
            if (guard == 0) {
                // A hidden frame is brought to front before being made visible; a frame that is
                // already visible is only made visible again.
                if (!frame.isVisible()) {
                    this.session.getWindow().bringToFront();
                }
                frame = this.session.getWindow();
            }
        }

        frame.setVisible(true);
        if (guard == 0) {
            return;
        }
        StringUtils.showError("rebalance window is not available for non-cleared user");
    }

    public void showWithPositions(Contract2[] positions) {
        this.show();
        // Queued with invokeLater, so the positions are applied on the event thread after the
        // current event finishes; ShowPositionsTask checks for the session again at that point.
        SwingUtilities.invokeLater(new ShowPositionsTask(this, positions));
    }

    @Override
    public WindowHandle getWindow() {
        RebalanceSession current = this.session;

        if (RebalanceSession.guard == 0) {
            if (current == null) {
                return null;
            }
            current = this.session;
        }

        return current.getWindow();
    }

    static RebalanceSession getSession(RebalanceWindowFactory factory) {
        return factory.session;
    }
}
