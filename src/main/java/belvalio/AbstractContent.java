package belvalio;

import java.util.Hashtable;
import java.util.Vector;

import feature.description.DescriptionWindowContent;

import veldaren.ContentSlider;

public class AbstractContent extends DescriptionWindowContent {
    /** The window's saved configurations (sorting, column widths ...) by key. */
    private Hashtable m_configurations = new Hashtable();
    /** The sliders registered with the content; components, so never saved with it. */
    private transient Vector m_sliders;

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

    public void add(ContentSlider slider) {
        if (m_sliders == null) {
            m_sliders = new Vector();
        }
        if (!m_sliders.contains(slider)) {
            m_sliders.add(slider);
        }
    }

    public void remove(ContentSlider slider) {
        if (m_sliders != null) {
            m_sliders.remove(slider);
        }
    }
}
