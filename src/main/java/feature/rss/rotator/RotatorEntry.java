/*
 * One rotator headline: it pairs a news item with its session and settings, and fixes the display
 * text at construction. When isShowSymbol is set, the text is the instrument symbol, a colon, a
 * space and the title, for example "ABC: title".
 */
package feature.rss.rotator;

import feature.rss.NewsItem;

import jclient.InstrumentSession;

public class RotatorEntry {
    private final NewsItem m_item;
    private final InstrumentSession m_client;
    private final NewsRotator m_settings;
    private final String m_text;

    public NewsItem getItem() {
        return m_item;
    }

    public InstrumentSession getSession() {
        return m_client;
    }

    public NewsRotator getSettings() {
        return m_settings;
    }

    public String getText() {
        return m_text;
    }

    public RotatorEntry(NewsItem item, InstrumentSession session, NewsRotator settings) {
        m_item = item;
        m_client = session;
        m_settings = settings;

        // The text is built once, so a later change to isShowSymbol does not alter entries that
        // already exist.
        StringBuilder buffer = new StringBuilder();
        if (m_settings.isShowSymbol()) {
            String symbol = m_client.getInstrument().getSymbol();
            buffer.append(symbol);
            buffer.append(":");
            buffer.append(" ");
        }
        buffer.append(m_item.getTitle());
        m_text = buffer.toString();
    }

    /**
     * The hash uses only the item, which matches equals ignoring session and settings.
     */
    public int hashCode() {
        int prime = 31;
        int result = 1;
        result = 31 * result + (m_item == null ? 0 : m_item.hashCode());
        return result;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (!(obj instanceof RotatorEntry)) {
            return false;
        }
        RotatorEntry other = (RotatorEntry) obj;
        // Equality goes through NewsItem.isSame, so two entries for the same item from different
        // sessions compare equal.
        return m_item.isSame(other.m_item);
    }
}
