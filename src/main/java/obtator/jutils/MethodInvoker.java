package obtator.jutils;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * MethodInvoker is a static utility class that can access and invoke methods
 * in the specified class or interface.
 */
public class MethodInvoker {
    private MethodInvoker() { /* Prevent instantiation */ }

    /**
     * Gets and invokes a static method.
     * @param cl the class loader used to load the class
     * @param className the name of the class
     * @param methodName the name of the static method
     * @param methodArgs the arguments, or null for none
     * @return the result of the invocation
     * @throws Exception if the method cannot be found, is not static or fails
     */
    public static Object invokeStatic(ClassLoader cl,
                                    String className, String methodName,
                                    Object[] methodArgs)
    throws Exception {
        // Initializes the class on load, so its static initializers run before the lookup.
        Class cls = Class.forName(className, true, cl);
        Method method = findMethod(cls, methodName, methodArgs);
        if ((method.getModifiers() & Modifier.STATIC) == 0) {
            throw new NoSuchMethodException(
                    methodName + " is not static in class: " + className);
        }
        // Exceptions thrown by the target come wrapped in an InvocationTargetException.
        return method.invoke(null, methodArgs);
    }

    public static Object invoke(Object target,
                                String methodName,
                                Object[] methodArgs)
    throws Exception {
        Class cls = target.getClass();
        Method method = findMethod(cls, methodName, methodArgs);
        // Reports the argument count in the message, counting null args as zero.
        if ((method.getModifiers() & Modifier.STATIC) != 0) {
            throw new NoSuchMethodException(
                    methodName + " is static in class: " + cls.getName() +
                    ", method:" + method +
                    ", args:" + (methodArgs == null ? 0 : methodArgs.length));
        }
        return method.invoke(target, methodArgs);
    }

    private static Method findMethod(
            Class cls, String methodName, Object[] methodArgs)
    throws SecurityException, NoSuchMethodException {
        Method method = null;
        // Null and an empty array both select the no-argument overload.
        if (methodArgs == null) {
            method = cls.getMethod(methodName, (Class[]) null);
        } else {
            if (methodArgs.length > 0) {
                try {
                    // The exact runtime-type lookup runs first; on failure the scan accepts
                    // supertypes and null arguments.
                    method = findMethodByArgTypes(cls, methodName, methodArgs);
                } catch (NoSuchMethodException e) {
                    method = findMethodByScan(cls, methodName, methodArgs);
                }
            } else {
                method = cls.getMethod(methodName, (Class[]) null);
            }
        }

        return method;
    }

    private static Method findMethodByArgTypes(
            Class cls, String methodName, Object[] methodArgs)
    throws SecurityException, NoSuchMethodException {
        Class[] argClasses = new Class[methodArgs.length];
        int i = 0;
        for (Object arg : methodArgs) {
            // A null argument has no runtime type, so this lookup fails and the scan fallback
            // handles it.
            if (arg == null) throw new NoSuchMethodException(methodName);
            argClasses[i++] = arg.getClass();
        }
        return cls.getMethod(methodName, argClasses);
    }

    private static Method findMethodByScan(
            Class cls, String methodName, Object[] methodArgs)
    throws SecurityException, NoSuchMethodException {
        // Only public methods, including inherited ones, are considered, in the order getMethods
        // returns them.
        Method[] methods = cls.getMethods();
        for (Method m : methods) {
            if (methodName.equals(m.getName()) == false) continue;
            Class[] paramClasses = m.getParameterTypes();
            if (paramClasses.length != methodArgs.length) continue;
            boolean match = true;
            int ii = 0;
            for (Class paramClass : paramClasses) {
                // A null argument matches any parameter type, even a primitive, which then fails
                // at invoke.
                if (methodArgs[ii] != null) {
                    // Primitive parameters are compared by their wrapper types, so an int parameter
                    // accepts an Integer argument.
                    Class target = paramClass.isPrimitive()
                            ? Array.get(Array.newInstance(paramClass, 1), 0).getClass()
                            : paramClass;
                    match = target.isAssignableFrom(methodArgs[ii].getClass());
                    if (!match) break;
                }
                ii++;
            }
            // The first compatible overload wins; no most-specific choice is made.
            if (match) return m;
        }

        throw new NoSuchMethodException(
                cls.getName() + "." + methodName +
                " with requested parameters");
    }
}
