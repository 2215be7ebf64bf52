package jcolumn;

import jfix.OrderType;

import ji18n.Language;

/**
 * A category of the column chooser: an id and the language key of its title.
 */
public class MenuEntry {
    private final int m_id;
    private final String m_key;

    public MenuEntry(int id, String key) {
        m_id = id;
        m_key = key;
    }

    public int getId() {
        return m_id;
    }

    public String getKey() {
        return m_key;
    }

    public String getText() {
        return Language.get(m_key);
    }

    /**
     * A category lists its columns for every order type.
     */
    public boolean supports(OrderType type) {
        return true;
    }

    public String toString() {
        return getText();
    }
}
