package feature.rss.rotator;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

import jclient.AppContext;

/**
 * Runs the rotation of every news rotator panel: a headline is shown, faded out, replaced by the
 * next one and faded in again. Panels register here when they are built.
 */
public class RotatorManager {
    private static final int FADE_STEPS = 20;
    private static final int FADE_INTERVAL = 25;
    private static final int SHOW_TIME = 5000;

    private static RotatorManager instance;

    private final TreeSet panels = new TreeSet();
    private final RotatorAnimator animator = new RotatorAnimator(this, FADE_STEPS, FADE_INTERVAL);
    private final Timer showTimer;
    private boolean running;

    public static synchronized RotatorManager getInstance() {
        if (instance == null) {
            instance = new RotatorManager();
        }
        return instance;
    }

    private RotatorManager() {
        showTimer = new Timer(SHOW_TIME, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                animator.startReversed();
            }
        });
        showTimer.setRepeats(false);
        AppContext context = AppContext.getInstance();
        if (context != null) {
            context.fontNotifier().addListener(new RotatorFontListener(this));
        }
    }

    public synchronized void register(NewsRotatorPanel panel) {
        panels.add(panel);
    }

    /** The rotation stops once the last panel has left. */
    public synchronized void unregister(NewsRotatorPanel panel) {
        panels.remove(panel);
        if (panels.isEmpty()) {
            showTimer.stop();
            animator.stop();
            running = false;
        }
    }

    /** Starts the rotation unless it runs already: the shown headlines stay up for a while first. */
    public synchronized void startAnimation() {
        if (running) {
            return;
        }
        running = true;
        showTimer.restart();
    }

    private synchronized List activePanels() {
        List result = new ArrayList();
        for (Object o : panels) {
            NewsRotatorPanel panel = (NewsRotatorPanel) o;
            if (panel.isActive()) {
                result.add(panel);
            }
        }
        return result;
    }

    static void onProgress(RotatorManager manager, double progress, boolean reversed) {
        for (Object o : manager.activePanels()) {
            ((NewsRotatorPanel) o).applyFade(progress, reversed);
        }
    }

    /** A fade-out starts from the headline's own colour. */
    static void onStarted(RotatorManager manager, boolean reversed) {
        if (!reversed) {
            return;
        }
        for (Object o : manager.activePanels()) {
            ((NewsRotatorPanel) o).captureForeground();
        }
    }

    /**
     * After a fade-out each panel moves on to its next headline and the fade-in starts; after a
     * fade-in the headline stays up until the next fade-out.
     */
    static void onFinished(final RotatorManager manager, boolean reversed) {
        if (!manager.running) {
            return;
        }
        if (reversed) {
            for (Object o : manager.activePanels()) {
                NewsRotatorPanel panel = (NewsRotatorPanel) o;
                panel.updateEntry();
                panel.clearEntry();
            }
            // Started once the finishing tick is over, so the fade-in begins at its first step.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    manager.animator.start();
                }
            });
        } else {
            manager.showTimer.restart();
        }
    }

    static void applyFont(RotatorManager manager, Font font) {
        List all;
        synchronized (manager) {
            all = new ArrayList(manager.panels);
        }
        for (Object o : all) {
            ((NewsRotatorPanel) o).setTextFont(font);
        }
    }
}
