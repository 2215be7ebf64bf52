package feature.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The choice of a SelectorPanel: its listeners, each added for a key, are told the value
 * selected; update tells them the current one again.
 */
public class Selector {
    private final List keys = new ArrayList();
    private final List listeners = new ArrayList();
    private Object value;

    public void addListener(Object key, SelectorListener listener) {
        keys.add(key);
        listeners.add(listener);
    }

    public void select(Object newValue) {
        value = newValue;
        update();
    }

    /**
     * Tells every listener the value selected now; nothing before a first selection.
     */
    public void update() {
        if (value == null)
            return;
        Iterator k = keys.iterator();
        for (Iterator it = listeners.iterator(); it.hasNext();)
            ((SelectorListener) it.next()).selected(k.next(), value);
    }
}
