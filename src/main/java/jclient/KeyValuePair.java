package jclient;

/**
 * A key and its value, filled in place by MenuUtils.splitKeyValue.
 */
public class KeyValuePair {
    public String key;
    public String value;
}
