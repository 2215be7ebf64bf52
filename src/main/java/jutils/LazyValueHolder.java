/*
 * ValueHolder whose value is created on first read and cannot be replaced afterwards through
 * setValue.
 */
package jutils;

public class LazyValueHolder extends ValueHolder {

    private Class valueType;

    public LazyValueHolder(Class valueType) {
        this.valueType = valueType;
    }

    protected LazyValueHolder() {
    }

    /**
     * Double-checked: the unsynchronized read skips the lock once a value exists, and the second
     * read inside the lock stops two threads from both calling createValue. A null result is
     * stored as null, so the next read tries again.
     */
    public Object getValue() {
        Object value = super.getValue();

        if (value == null) {
            synchronized (this) {
                value = super.getValue();

                if (value == null) {
                    value = createValue();
                    super.setValue(value);
                }
            }
        }
        return value;
    }

    /**
     * Only logs a warning; the held value stays as it is.
     */
    public void setValue(Object value) {
        StringUtils.warning("Cannot set the object on a lazy holder ["+value+"]");
    }


    /**
     * Uses the no-argument constructor of valueType; with the protected constructor valueType is
     * null, the call fails inside the try, and null is returned.
     */
    protected Object createValue() {
        try {
            return valueType.newInstance();
        } catch (Exception e) {
            StringUtils.logException(e);
            return null;
        }
    }
}
