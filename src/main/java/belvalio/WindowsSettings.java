package belvalio;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

import jxmlable.DontObfuscate;

/**
 * The stored state of the windows of a workspace, by window name.
 */
public class WindowsSettings implements DontObfuscate {

    private HashMap m_windows = new HashMap();

    public WindowsSettings() {
    }

    public boolean hasSetting(String windowName) {
        return m_windows.containsKey(windowName);
    }

    /** Same as hasSetting. */
    public boolean containsWindow(String windowName) {
        return hasSetting(windowName);
    }

    /**
     * The state of the named window, created on first use.
     */
    public WindowConfiguration getSetting(String windowName) {
        WindowConfiguration configuration = (WindowConfiguration) m_windows.get(windowName);
        if (configuration == null) {
            configuration = new WindowConfiguration();
            m_windows.put(windowName, configuration);
        }
        return configuration;
    }

    /** Same as getSetting. */
    public WindowConfiguration getWindowState(String windowName) {
        return getSetting(windowName);
    }

    /**
     * A copy of the object: a serialized round trip for serializable objects, otherwise a new
     * instance of its class with its fields copied.
     */
    public static Object copy(Object source) {
        try {
            if (source instanceof Serializable) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(source);
                out.close();
                return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
            }
            Constructor constructor = source.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            return copyProperties(source, constructor.newInstance());
        } catch (Exception e) {
            throw new IllegalStateException("Cannot copy " + source.getClass().getName(), e);
        }
    }

    /**
     * Copies every instance field that is not transient from source to target, through the class
     * hierarchy of source, and returns target.
     */
    public static Object copyProperties(Object source, Object target) {
        for (Class type = source.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            if (!type.isInstance(target)) {
                continue;
            }
            Field[] fields = type.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                int modifiers = fields[i].getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) {
                    continue;
                }
                try {
                    fields[i].setAccessible(true);
                    fields[i].set(target, fields[i].get(source));
                } catch (Exception e) {
                    throw new IllegalStateException("Cannot copy field " + fields[i].getName(), e);
                }
            }
        }
        return target;
    }
}
