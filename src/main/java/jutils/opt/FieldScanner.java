package jutils.opt;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fields of each class as accessors, its inherited ones after its own, found once and kept.
 */
public class FieldScanner {
    private static final FieldScanner INSTANCE = new FieldScanner();

    private final Map cache = new HashMap();

    public static FieldScanner getInstance() {
        return INSTANCE;
    }

    public synchronized FieldAccessor[] getFields(Class c) {
        FieldAccessor[] fields = (FieldAccessor[]) cache.get(c);
        if (fields == null) {
            List list = FieldRegistry.declaredFields(c);
            fields = new FieldAccessor[list.size()];
            for (int i = 0; i < fields.length; i++)
                fields[i] = new FieldAccessor((Field) list.get(i));
            cache.put(c, fields);
        }
        return fields;
    }
}
