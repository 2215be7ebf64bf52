package belvalio;

import java.lang.reflect.Constructor;
import java.util.HashMap;

import jxmlable.DontObfuscate;

/**
 * The stored state of one window: whether it is open and undocked, whether it is restored at the
 * next start, and the contents its views keep, one per content class.
 */
public class WindowConfiguration implements DontObfuscate {

    private boolean m_open;
    private boolean m_undocked;
    private boolean m_persistent = true;
    private HashMap m_contents = new HashMap();

    public WindowConfiguration() {
    }

    public boolean isOpen() {
        return m_open;
    }

    /** Same as isOpen. */
    public boolean isShown() {
        return m_open;
    }

    public void setOpen(boolean open) {
        m_open = open;
    }

    public void setUndocked(boolean undocked) {
        m_undocked = undocked;
    }

    public void setPersistent(boolean persistent) {
        m_persistent = persistent;
    }

    /**
     * A window whose state is not kept is not restored.
     */
    public boolean isRestorable() {
        return m_persistent;
    }

    /**
     * The content of the given class, created empty on first use.
     */
    public AbstractContent getContent(Class type) {
        AbstractContent content = (AbstractContent) m_contents.get(type.getName());
        if (content == null) {
            content = create(type);
            m_contents.put(type.getName(), content);
        }
        return content;
    }

    private static AbstractContent create(Class type) {
        try {
            Constructor constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (AbstractContent) constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create window content " + type.getName(), e);
        }
    }
}
