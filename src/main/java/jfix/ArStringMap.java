package jfix;

import java.util.LinkedHashMap;

import jutils.ArString;

/** The lists of values of a parameter map, by key. */
public class ArStringMap extends LinkedHashMap<Object, ArString> {
    private static final long serialVersionUID = 1L;

    public ArString lookup(Object key) {
        return get(key);
    }
}
