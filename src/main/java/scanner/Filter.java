/*
 * Keeps scan filter criteria as an ordered list of key/value pairs. The setters, applyFilter and
 * the AdvancedFilter constructor put entries in, while getValue and equals read them. toXml writes
 * each pair as a child element named by its key. fromXml replaces the whole content with the
 * entries read from an element.
 */
package scanner;

import jutils.StringUtils;

import jxmlable.IAdvanceXmlable;
import jxmlable.Util;
import jxmlable.XmlGenerator;

import org.w3c.dom.Element;

public class Filter implements IAdvanceXmlable {
    private final jutils.KeyValueList m_data = new jutils.KeyValueList();

    public jutils.KeyValueList getData() { return m_data; }

    public void clear() { m_data.clear(); }

    public boolean isEmpty() { return m_data.isEmpty(); }

    public int size() { return m_data.size(); }

    public Filter() {}

    public Filter(AdvancedFilter advFilter) {
        m_data.addAll(advFilter.getData());
    }

    private void addData(final String key, final String value) {
        m_data.add(key, value);
    }

    public boolean applyFilter(final String key, final String value) {
        // Any existing entry for the key is removed first, so a re-set key moves to the end of the
        // list. The result tells whether the stored value changed. Example: "delayed" going from
        // "false" to "false" returns false, and to "true" returns true. An empty value clears the
        // key and returns true only if it had been set.
        final jutils.KeyValue oldProp  = findEntry(key);
        if (oldProp != null) { m_data.remove(oldProp); }

        // An empty key is never stored, so the result only reports whether an entry was removed.
        if (!StringUtils.isNotEmpty(key)) { return (oldProp != null); }

        if (StringUtils.isNotEmpty(value)) {
            addData(key, value);
            return (oldProp == null || !StringUtils.equal(oldProp.getValue(), value));
        }
        return (oldProp != null);
    }

    public String toString() { return "Filter: m_data [" + m_data + "]"; }

    public boolean equals(final Object obj) {
        if (obj == this) { return true; }
        if (!(obj instanceof Filter)) { return false; }

        final Filter other = (Filter)obj;
        return StringUtils.equal(m_data, other.m_data);
    }

    public String getValue(final String key) {
        final jutils.KeyValue entry = findEntry(key);
        return entry == null ? null : entry.getValue();
    }

    /** @return the entry stored under [key] or null if not found. */
    private jutils.KeyValue findEntry(final String key) {
        jutils.KeyValue rc = null;
        // Stops at the first entry whose key matches, so an earlier entry shadows later ones with
        // the same key.
        for (int i = 0; i < m_data.size(); i++) {
            final jutils.KeyValue entry = m_data.get(i);
            if (!StringUtils.equal(key, entry.getKey())) {
                continue;
            }

            rc = entry; break;
        }

        return rc;
    }

    public Filter copy() {
        final Filter copy = new Filter();
        copy.m_data.addAll(m_data);
        return copy;
    }

    //
    // IAdvanceXmlable methods:
    //

    public void fromXml(Element e) {
        m_data.clear();

        m_data.addAll(Util.readEntries(e));
    }

    public void toXml(final int ti, final StringBuffer buffer,
            final String elementName,
            final boolean writeClass,
            final XmlGenerator dummyFree)
    {
        final String filterTagName = Util.getTagName(this);

        // Writes the start tag, carrying the class name only when writeClass is set, then one line
        // per entry one level deeper, then the closing tag at the starting level.
        dummyFree.writeStartTag(
                filterTagName,
                ti, buffer, elementName,
                writeClass ? getClass().getName() : null,
                false,
                true);

        for (int i = 0; i < m_data.size(); i++) {
            final jutils.KeyValue entry = m_data.get(i);
            final String formatted = formatEntry(entry);
            Util.appendIndented(ti + 1, buffer, formatted);
        }

        Util.appendIndented(ti, buffer, "</" + filterTagName + ">\n");
    }

    private static String formatEntry(final jutils.KeyValue entry) {
        // Only the value is escaped; the key becomes the tag name as it is.
        return "<" + entry.getKey() + ">" +
                Util.escape(entry.getValue()) +
                "</" + entry.getKey() + ">\n";
    }

    /** Whether the scan may use delayed data. */
    public void setDelayed(boolean delayed) {
        // Stores "true" or "false"; that text is never empty, so the key is present after this
        // call.
        applyFilter("delayed", String.valueOf(delayed));
    }

    /** The code of the scan to run. */
    public void setScanCode(String scanCode) {
        applyFilter("scanCode", scanCode);
    }
}
