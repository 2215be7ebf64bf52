package jutils.opt;

import java.lang.reflect.Field;

/**
 * A field as FieldScanner gives it.
 */
public class FieldAccessor extends FieldInfo {
    public FieldAccessor(Field field) {
        super(field);
    }
}
