package jclient;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The menus and action sets of a window, found by their class.
 */
public class ActionRegistry {
    private final Map entries = new LinkedHashMap();

    public void register(Object item) {
        entries.put(item.getClass(), item);
    }

    /** The registered item of the class, or of a subclass of it; null when none is. */
    public Object lookup(Class type) {
        Object item = entries.get(type);
        for (Iterator i = entries.values().iterator(); item == null && i.hasNext();) {
            Object candidate = i.next();
            if (type.isInstance(candidate))
                item = candidate;
        }
        return item;
    }

    /** The session's one menu builder, which fills the menus the window registers here. */
    public feature.selector.MenuBuilder getMenuBuilder() {
        return AppContext.getInstance().getFeatures().getMenuBuilder();
    }
}
