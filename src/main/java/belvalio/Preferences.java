package belvalio;

/**
 * Saved user preferences that are not tied to one window: whether the default fundamentals
 * section was already added to the user's list, and whether layouts follow each other (auto-sync).
 */
public class Preferences {
    private boolean m_defaultSectionAdded;
    private boolean m_autoSync = true;

    public boolean isDefaultSectionAdded() {
        return m_defaultSectionAdded;
    }

    public void setDefaultSectionAdded(boolean added) {
        m_defaultSectionAdded = added;
    }

    public boolean isAutoSync() {
        return m_autoSync;
    }

    public void setAutoSync(boolean autoSync) {
        m_autoSync = autoSync;
    }
}
