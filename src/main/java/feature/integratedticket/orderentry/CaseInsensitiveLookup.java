package feature.integratedticket.orderentry;

import java.util.Map;

/**
 * Looks up a string value in a lookup table but first looks for the precise match and then for the upper case match if the precise match is not found.
 */
public class CaseInsensitiveLookup {

    private Map map;

    public void setMap(Map map) {
        this.map = map;
    }

    public String lookup(String s) {
        // With no map set, every lookup returns null; non-String values throw ClassCastException
        // on the cast.
        if (map == null)
            return null;
        if (map.containsKey(s))
            return (String)map.get(s);
        // s must not be null here unless the map holds a null key, because toUpperCase is called
        // on it.
        if (map.containsKey(s.toUpperCase()))
            return (String)map.get(s.toUpperCase());
        return null;
    }
}
