/*
 * Lists a class's non-synthetic declared fields, then those of each superclass up to but not
 * including Object, wraps them in FieldInfo once per class, and returns the cached array on later
 * calls.
 */
package jutils.opt;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fields of each class, its inherited ones after its own, found once and kept.
 */
public class FieldRegistry {
    private static final FieldRegistry INSTANCE = new FieldRegistry();

    private final Map cache = new HashMap();

    public static FieldRegistry getInstance() {
        return INSTANCE;
    }

    static List declaredFields(Class c) {
        List result = new ArrayList();
        // Walks upward, so a subclass's fields come before its parents'; Object itself and a null
        // class add nothing.
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            Field[] fields = c.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                // Synthetic fields, which the compiler generates, such as an inner class's outer
                // reference, are left out.
                if (!fields[i].isSynthetic())
                    result.add(fields[i]);
            }
        }
        return result;
    }

    public synchronized FieldInfo[] getFields(Class c) {
        FieldInfo[] fields = (FieldInfo[]) cache.get(c);
        if (fields == null) {
            List list = declaredFields(c);
            fields = new FieldInfo[list.size()];
            for (int i = 0; i < fields.length; i++)
                fields[i] = new FieldInfo((Field) list.get(i));
            cache.put(c, fields);
        }
        // The cached array itself is returned, so all callers asking for one class share the same
        // array.
        return fields;
    }
}
