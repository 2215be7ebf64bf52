package norrivio;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import norrivio.attribs.ClearingAttrib;
import norrivio.attribs.GoodAfterTimeAttrib;

/**
 * The attributes of an order or an order default, one per attribute class.
 */
public class Attributes {

    private HashMap m_attributes = new HashMap();
    private boolean m_enabled;

    public Attributes() {
    }

    public Collection values() {
        return m_attributes.values();
    }

    public Attribute put(Class key, Attribute attribute) {
        return (Attribute) m_attributes.put(key, attribute);
    }

    public Attribute remove(Class key) {
        return (Attribute) m_attributes.remove(key);
    }

    public Attribute find(Class key) {
        return (Attribute) m_attributes.get(key);
    }

    public boolean contains(Class key) {
        return m_attributes.containsKey(key);
    }

    /**
     * Takes over every attribute of defaults except those whose class is in excluded.
     */
    public void applyDefaults(Attributes defaults, Attributes excluded) {
        Iterator iter = defaults.m_attributes.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            if (excluded == null || !excluded.m_attributes.containsKey(entry.getKey())) {
                m_attributes.put(entry.getKey(), entry.getValue());
            }
        }
    }

    public Attributes copy() {
        Attributes copy = new Attributes();
        copy.m_attributes.putAll(m_attributes);
        copy.m_enabled = m_enabled;
        return copy;
    }

    /**
     * The type of the order's clearing attribute (ClearingAttrib.CLEARING_ROUTED...); 0 when it has none.
     */
    public int getClearingType() {
        Attribute clearing = find(ClearingAttrib.class);
        return clearing == null ? 0 : ((ClearingAttrib) clearing).getType();
    }

    /** The order's own on/off choice shown with its attributes (outside regular hours, say). */
    public boolean isEnabled() {
        return m_enabled;
    }

    public void setEnabled(boolean enabled) {
        m_enabled = enabled;
    }

    /** The order's good-after-time attribute; null when the order has none. */
    public GoodAfterTimeAttrib getGoodAfterTime() {
        return (GoodAfterTimeAttrib) find(GoodAfterTimeAttrib.class);
    }
}
