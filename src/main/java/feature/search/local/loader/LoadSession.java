package feature.search.local.loader;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import jutils.StringUtils;

/**
 * The work a load leaves to be finished: complete runs every piece added, in order, on the event
 * thread, and empties the session.
 */
public class LoadSession {
    private final List pending = new ArrayList();

    LoadSession(Object unused) {
    }

    public synchronized void add(Runnable work) {
        pending.add(work);
    }

    public void complete() throws InterruptedException {
        Runnable[] work;
        synchronized (this) {
            work = (Runnable[]) pending.toArray(new Runnable[pending.size()]);
            pending.clear();
        }
        for (int i = 0; i < work.length; i++) {
            if (SwingUtilities.isEventDispatchThread()) {
                work[i].run();
                continue;
            }
            try {
                SwingUtilities.invokeAndWait(work[i]);
            } catch (InvocationTargetException ite) {
                StringUtils.logError(ite.getCause());
            }
        }
    }
}
