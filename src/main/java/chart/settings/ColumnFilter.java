/*
 * Holds whether one table column is shown, keyed by the column's id, with a display name
 * translated from a stored key. The name field is transient: refresh rebuilds it in the
 * constructor, and toString rebuilds it when it is null.
 */
package chart.settings;

import ji18n.Language;

import jxmlable.DontObfuscate;
import jxmlable.Xmlable;

/**
 * Whether one column is shown. Its name is looked up again on refresh, so that a changed
 * language shows.
 */
public class ColumnFilter implements Xmlable, DontObfuscate {

    private int m_id;
    private String m_nameKey;
    private boolean m_enabled;
    private transient String name;

    /**
     * Leaves the name null, so toString translates it on first use.
     */
    private ColumnFilter() {
    }

    public ColumnFilter(ColumnDescription description, boolean enabled) {
        m_id = description.getId();
        m_nameKey = description.getNameKey();
        m_enabled = enabled;
        refresh();
    }

    public int getId() {
        return m_id;
    }

    public boolean matches(ColumnDescription description) {
        // Only the id is compared; a null description never matches.
        return description != null && description.getId() == m_id;
    }

    public boolean isEnabled() {
        return m_enabled;
    }

    public void setEnabled(boolean enabled) {
        m_enabled = enabled;
    }

    public void refresh() {
        name = Language.translate(m_nameKey);
    }

    @Override
    public String toString() {
        if (name == null) {
            refresh();
        }
        return name;
    }
}
