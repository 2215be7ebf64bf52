package jutils;

import java.lang.reflect.Method;

/** Looks up the methods that actions call on their targets by name. */
public class ReflectUtils {
    /**
     * The target's public method of that name taking the given parameter types, or null when it
     * has none.
     */
    public static Method findMethod(Object target, String name, Class[] parameterTypes) {
        try {
            return target.getClass().getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /**
     * Logs an error when the target has no public method of that name, with or without a
     * Component parameter, so that a misspelt action is seen when it is made.
     */
    public static void checkMethod(Object target, String name) {
        if (target == null || name == null)
            return;
        if (findMethod(target, name, new Class[] { java.awt.Component.class }) == null
                && findMethod(target, name, new Class[0]) == null) {
            StringUtils.logError("No method " + name + " in " + target.getClass().getName());
        }
    }
}
