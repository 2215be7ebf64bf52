package jutils.opt;

import java.lang.reflect.Field;

/**
 * A field of a class, read and written by reflection.
 */
public class FieldInfo {
    private final Field field;

    public FieldInfo(Field field) {
        this.field = field;
    }

    public String getName() {
        return field.getName();
    }

    public Class getType() {
        return field.getType();
    }

    public int getModifiers() {
        return field.getModifiers();
    }

    /**
     * Opens a field that is not public to reading and writing.
     */
    public void makeAccessible() {
        field.setAccessible(true);
    }

    public void prepare() {
        makeAccessible();
    }

    public Object get(Object target) throws IllegalAccessException {
        return field.get(target);
    }

    public Object getValue(Object target) throws IllegalAccessException {
        return field.get(target);
    }

    public void setValue(Object target, Object value) throws IllegalAccessException {
        field.set(target, value);
    }

    public String toString() {
        return field.toString();
    }
}
