/*
 * The same key and value pair as FaceValueField under another name, adding nothing.
 */
package jutils;

public class KeyValue extends FaceValueField {
    public KeyValue(String key, String value) {
        super(key, value);
    }
}
