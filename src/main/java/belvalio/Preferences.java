package belvalio;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Saved user preferences that are not tied to one window: whether the default fundamentals
 * section was already added to the user's list, and whether layouts follow each other (auto-sync).
 */
public class Preferences {
    private boolean m_defaultSectionAdded;
    private boolean m_autoSync = true;
    private boolean m_rthEnabled;
    private boolean m_profileTradingEnabled;
    private final transient PropertyChangeSupport m_changes = new PropertyChangeSupport(this);

    public boolean isDefaultSectionAdded() {
        return m_defaultSectionAdded;
    }

    public void setDefaultSectionAdded(boolean added) {
        m_defaultSectionAdded = added;
    }

    public void setAutoSync(boolean autoSync) {
        m_autoSync = autoSync;
    }

    /** Whether charts show regular trading hours only (PlotView). */
    public boolean isRthEnabled() {
        return m_rthEnabled;
    }

    /** Whether orders that allocate through a profile may be transmitted (OrderConfirmController). */
    public boolean isProfileTradingEnabled() {
        return m_profileTradingEnabled;
    }

    public void addListener(PropertyChangeListener listener) {
        m_changes.addPropertyChangeListener(listener);
    }

    public void removeListener(PropertyChangeListener listener) {
        m_changes.removePropertyChangeListener(listener);
    }

    /** Tells the listeners that a preference changed (the volatility units, say). */
    public void firePropertyChange(String name, Object oldValue, Object newValue) {
        m_changes.firePropertyChange(name, oldValue, newValue);
    }
}
