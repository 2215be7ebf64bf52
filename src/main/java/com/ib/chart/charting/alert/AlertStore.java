package com.ib.chart.charting.alert;

import jclient.AppContext;
import jclient.Contract2;

import trader.alert.action.ContractAlertFilter;
import trader.alert.data.AlertData;
import trader.alert.data.AlertList;
import trader.alert.data.AlertStoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The alerts of the session, held by the AppContext: the alert dialogs and the new-alert hotkey
 * put them here, and a chart flushes the alerts of its contract when its settings are saved.
 */
public class AlertStore {
    private final AlertList alerts = new AlertList();
    private final List listeners = new ArrayList();

    /** Adds an alert; an alert the store already holds is kept once. */
    public synchronized void add(AlertData alert) {
        if (alert != null && !alerts.contains(alert)) {
            alerts.add(alert);
        }
    }

    /** A copy of the alerts the store holds, in the order they came. */
    public synchronized AlertList getAlerts() {
        AlertList copy = new AlertList();
        copy.addAll(alerts);
        return copy;
    }

    /** Stores an alert that was created or edited. */
    public void store(AlertData alert) {
        add(alert);
    }

    /** Commits the alerts of the session's store that have a price condition on the contract. */
    public static void flush(Contract2 contract) {
        AlertStore store = AppContext.current().getAlertStore();
        AlertList list;
        synchronized (store) {
            list = store.alerts.filter(new ContractAlertFilter(contract));
        }
        for (int i = 0; i < list.size(); i++) {
            ((AlertData) list.get(i)).commit();
        }
    }

    public synchronized void addListener(AlertStoreListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(AlertStoreListener listener) {
        listeners.remove(listener);
    }

    /** Drops an alert and tells the listeners, so that a builder editing it lets go. */
    public void remove(AlertData alert) {
        Object[] copy;
        synchronized (this) {
            if (!alerts.remove(alert)) {
                return;
            }
            copy = listeners.toArray();
        }
        for (int i = 0; i < copy.length; i++) {
            ((AlertStoreListener) copy[i]).alertRemoved(alert);
        }
    }

    /** The stored alert with this id, or null when the store holds none. */
    public synchronized AlertData find(int id) {
        for (int i = 0; i < alerts.size(); i++) {
            AlertData alert = (AlertData) alerts.get(i);
            if (alert.getId() == id) {
                return alert;
            }
        }
        return null;
    }
}
