package belvalio;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import belvalio.event.SettingsListener;

/**
 * Tells the windows of changes of the settings: settings and change listeners after each change,
 * property listeners of the one named setting that changed.
 */
public class SettingsNotifier {
    private final List m_listeners = new ArrayList();
    private final List m_changeListeners = new ArrayList();
    private final PropertyChangeSupport m_properties = new PropertyChangeSupport(this);

    public synchronized void addListener(SettingsListener listener) {
        if (!m_listeners.contains(listener)) {
            m_listeners.add(listener);
        }
    }

    public synchronized void removeListener(SettingsListener listener) {
        m_listeners.remove(listener);
    }

    public void addListener(PropertyChangeListener listener) {
        m_properties.addPropertyChangeListener(listener);
    }

    public void removeListener(PropertyChangeListener listener) {
        m_properties.removePropertyChangeListener(listener);
    }

    public synchronized void addChangeListener(ChangeListener listener) {
        if (!m_changeListeners.contains(listener)) {
            m_changeListeners.add(listener);
        }
    }

    public synchronized void removeChangeListener(ChangeListener listener) {
        m_changeListeners.remove(listener);
    }

    /** Tells every settings and change listener; one may add or remove listeners while it is told. */
    public void fireSettingsChanged() {
        Object[] listeners;
        Object[] changeListeners;
        synchronized (this) {
            listeners = m_listeners.toArray();
            changeListeners = m_changeListeners.toArray();
        }
        for (int i = 0; i < listeners.length; i++) {
            ((SettingsListener) listeners[i]).onSettingsChanged();
        }
        ChangeEvent event = new ChangeEvent(this);
        for (int i = 0; i < changeListeners.length; i++) {
            ((ChangeListener) changeListeners[i]).stateChanged(event);
        }
    }

    /** Tells the property listeners that the named setting changed from one value to another. */
    public void firePropertyChange(String name, Object oldValue, Object newValue) {
        m_properties.firePropertyChange(name, oldValue, newValue);
    }
}
