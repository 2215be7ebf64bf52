/*
 * HashMap from String keys to String values that can report its value type and convert to and from
 * Vectors of values or KeyValuePair objects.
 */
package jutils;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import jxmlable.DontObfuscate;
import jxmlable.MapOfXmlables;

import obtator.jutils.KeyValuePair;
import obtator.jutils.PairList;

public class MapOfStrings extends HashMap
        implements MapOfXmlables, DontObfuscate {

    private static final Class [] VALUE_TYPES = { String.class };

    public Class getValueType() {
        return String.class;
    }

    public Class [] getValueTypes() {
        return VALUE_TYPES;
    }

    /**
     * Returns null both for a missing key and for a key mapped to null.
     */
    public String lookup(String key) {
        return (String) get(key);
    }

    public void store(String key, String value) {
        put(key,value);
    }

    /**
     * Values come out in HashMap iteration order, which is not insertion order and can change as
     * the map grows.
     */
    public Vector collectValues() {
        Vector result = new Vector();
        for (Iterator i=keySet().iterator();i.hasNext();) {
            result.add( lookup( (String) i.next()));
        }
        return result;
    }

    public Vector collectPairs() {
        Vector result = new Vector();
        for (Iterator i=keySet().iterator();i.hasNext();) {
            final String key = (String) i.next();
            final String val = lookup(key);
            result.add( new KeyValuePair( key,val));
        }
        return result;
    }

    /**
     * A null list is ignored and null entries are skipped; for repeated keys the last pair wins,
     * and existing keys not in the list stay.
     */
    public void putPairs(PairList vals) {
        if (vals == null) return;
        for (Enumeration e = vals.elements(); e.hasMoreElements();) {
            final KeyValuePair pair = (KeyValuePair) e.nextElement();
            if (pair != null) {
                put( pair.key, pair.value);
            }
        }
    }
}
