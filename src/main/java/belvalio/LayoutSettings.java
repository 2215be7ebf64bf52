package belvalio;

import jxmlable.ListOfStrings;

/**
 * The saved layout choices: whether the compact layout is used, and which named layouts the
 * user has turned off (all are on until turned off).
 */
public class LayoutSettings {
    private boolean m_compact;
    private ListOfStrings m_disabledLayouts;
    private boolean m_tradesPanelDetached;

    public boolean isCompact() {
        return m_compact;
    }

    public boolean isEnabled(String layoutName) {
        return m_disabledLayouts == null || !m_disabledLayouts.contains(layoutName);
    }

    public void setEnabled(String layoutName, boolean enabled) {
        if (m_disabledLayouts == null) {
            m_disabledLayouts = new ListOfStrings();
        }
        m_disabledLayouts.remove(layoutName);
        if (!enabled) {
            m_disabledLayouts.add(layoutName);
        }
        m_observable.fire();
    }

    /** Whether the trades panel stands apart from the chart's toolbar (off: the toolbar shows it). */
    public boolean isTradesPanelDetached() {
        return m_tradesPanelDetached;
    }

    /** Tells its observers of each change of a layout's choice. */
    public static class Notifier extends java.util.Observable {
        void fire() {
            setChanged();
            notifyObservers();
        }

        public void removeObserver(java.util.Observer observer) {
            deleteObserver(observer);
        }
    }

    private transient Notifier m_observable = new Notifier();

    public Notifier getObservable() {
        return m_observable;
    }
}
