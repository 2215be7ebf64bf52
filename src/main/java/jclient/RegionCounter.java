/*
 * Keeps reference counts by name in a map from name to Integer: increment returns the new count,
 * starting at 1, and decrement returns the remaining count, dropping the name when it reaches
 * zero.
 */
package jclient;

import java.util.HashMap;

final class RegionCounter extends HashMap {

    public RegionCounter() {

    }

    public int increment(String name) {
        Integer count = (Integer) get(name);
        if (count == null) {
            count = new Integer(1);
        } else {
            count = new Integer(count.intValue() + 1);
        }

        put(name, count);
        return count.intValue();
    }

    public int decrement(String name) {
        Integer count = (Integer) get(name);
        // An unknown name logs an error and returns -1 with the map unchanged.
        if (count == null) {
            jutils.StringUtils.logError(
                    "Removing a region which has not been registered");
            return -1;
        }

        if (count.intValue() > 1) {
            count = new Integer(count.intValue() - 1);
            put(name, count);
            return count.intValue();
        }

        remove(name);
        return 0;
    }
}
