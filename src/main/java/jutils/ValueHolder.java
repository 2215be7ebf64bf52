/*
 * Mutable single-object container with no synchronization; LazyValueHolder extends it to create
 * the value on first read.
 */
package jutils;

public class ValueHolder {

    private Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public ValueHolder() {
    }

    public ValueHolder(Object initialValue) {
        value = initialValue;
    }
}
