package trader.tab;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import belvalio.WindowConfiguration;

import jclient.AppContext;

/**
 * The trading windows of the application: restored or created windows are added here and shown.
 */
public class TabsManager {
    private final AppContext context;
    private final ArrayList frames = new ArrayList();

    public TabsManager(AppContext context) {
        this.context = context;
    }

    public AppContext getContext() {
        return context;
    }

    private synchronized List getFrames() {
        return new ArrayList(frames);
    }

    /** Shows every window's present state again. */
    public void update() {
        List list = getFrames();
        for (int i = 0; i < list.size(); i++)
            ((TradingTab) list.get(i)).refresh();
    }

    /** Keeps the window, lays it out and shows it in front. */
    static void addFrame(TabsManager manager, TradingTab frame, WindowConfiguration configuration) {
        synchronized (manager) {
            manager.frames.add(frame);
        }
        frame.initialize();
        frame.setVisible(true);
        SwingUtilities.invokeLater(new ToFrontRunner(manager, frame));
    }
}
