package belvalio;

import java.util.HashMap;

/**
 * A named part of the settings that keeps one saved content per content class.
 */
public class SettingsChild {
    private HashMap m_contents = new HashMap();

    /** The content of the class, created and kept on first use. */
    public AbstractContent get(Class type) {
        AbstractContent content = (AbstractContent) m_contents.get(type.getName());
        if (content == null) {
            try {
                content = (AbstractContent) type.newInstance();
            } catch (Exception ex) {
                throw new IllegalArgumentException("cannot create content " + type.getName(), ex);
            }
            m_contents.put(type.getName(), content);
        }
        return content;
    }
}
