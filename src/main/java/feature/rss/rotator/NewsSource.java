package feature.rss.rotator;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * The headlines a rotator panel cycles through. Work scheduled for a panel runs on the event
 * thread once the source holds headlines.
 */
public class NewsSource {
    private final List entries = new ArrayList();
    private final List pending = new ArrayList();
    private int next;

    public synchronized int size() {
        return entries.size();
    }

    /** The next headline in turn, starting over after the last one; null while there is none. */
    public synchronized RotatorEntry nextEntry() {
        if (entries.isEmpty()) {
            return null;
        }
        if (next >= entries.size()) {
            next = 0;
        }
        return (RotatorEntry) entries.get(next++);
    }

    public void schedule(RotatorAction action) {
        synchronized (this) {
            if (entries.isEmpty()) {
                pending.add(action);
                return;
            }
        }
        run(action);
    }

    /** Replaces the headlines; work waiting for headlines runs once there are some. */
    public void setEntries(List list) {
        List ready;
        synchronized (this) {
            entries.clear();
            entries.addAll(list);
            next = 0;
            if (entries.isEmpty()) {
                return;
            }
            ready = new ArrayList(pending);
            pending.clear();
        }
        for (Object o : ready) {
            run((RotatorAction) o);
        }
    }

    private static void run(final RotatorAction action) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                action.perform();
            }
        });
    }
}
