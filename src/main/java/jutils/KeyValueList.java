package jutils;

import java.util.ArrayList;

/**
 * Key and value entries in order; a key may repeat.
 */
public class KeyValueList extends ArrayList<KeyValue> {
    public void add(String key, String value) {
        add(new KeyValue(key, value));
    }
}
