package belvalio;

import java.util.Hashtable;

import feature.description.DescriptionWindowContent;

public class AbstractContent extends DescriptionWindowContent {
    /** The window's saved configurations (sorting, column widths ...) by key. */
    private Hashtable m_configurations = new Hashtable();

    /** The configuration saved under the key, null without one. */
    public Object get(String key) {
        return m_configurations.get(key);
    }

    public void put(String key, Object value) {
        m_configurations.put(key, value);
    }

    /** Forgets what the content holds; subclasses clear their own state. */
    public void clear() {
        m_configurations.clear();
    }

    /** True while the content holds nothing to save. */
    public boolean isEmpty() {
        return m_configurations.isEmpty();
    }
}
