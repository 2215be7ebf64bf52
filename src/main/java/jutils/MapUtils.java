package jutils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Helpers for maps. */
public class MapUtils {
    /**
     * All values of the map in one list; a value that is a collection gives its elements.
     */
    public static List flattenValues(Map map) {
        List all = new ArrayList();
        for (Iterator it = map.values().iterator(); it.hasNext();) {
            Object value = it.next();
            if (value instanceof Collection)
                all.addAll((Collection) value);
            else
                all.add(value);
        }
        return all;
    }
}
