package trader.common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jclient.ManagedWindow;

/**
 * The windows a manager handles: those of its container that its filter accepts.
 */
public class FrameList {
    private final WindowFilter filter;
    private final WindowContainer container = new WindowContainer();

    public FrameList(WindowFilter filter) {
        this.filter = filter;
    }

    public WindowContainer getContainer() {
        return container;
    }

    /** The first window that both the manager's filter and the given one accept, else null. */
    public ManagedWindow find(WindowFilter match) {
        for (Iterator i = container.getWindows().iterator(); i.hasNext();) {
            ManagedWindow window = (ManagedWindow) i.next();
            if (filter.accept(window) && match.accept(window))
                return window;
        }
        return null;
    }

    public WindowIterator iterator() {
        return new WindowIterator(entries());
    }

    private List entries() {
        List list = new ArrayList();
        for (Iterator i = container.getWindows().iterator(); i.hasNext();) {
            ManagedWindow window = (ManagedWindow) i.next();
            if (filter.accept(window))
                list.add(new FrameEntry(window));
        }
        return list;
    }

    static List getEntries(FrameList list) {
        return list.entries();
    }
}
