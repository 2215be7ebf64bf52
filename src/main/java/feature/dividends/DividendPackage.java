/*
 * Pairs a base UnderlyingSchedule with a SymbolKey, while the active flag and an editable schedule
 * are kept in Flags under that key. getOrCreateSchedule creates the editable schedule on first use
 * from the base payments. getPaymentsFor reads the editable schedule when the package is active,
 * otherwise the base one. setPayments writes only to the editable schedule and marks the package
 * dirty, and fireChanged notifies registered ScheduleListeners.
 */
package feature.dividends;

import java.util.EventObject;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jclient.Contract2;

import jutils.StringUtils;

import optionmodel.Expiry;
import optionmodel.Flags;
import optionmodel.SymbolKey;

public class DividendPackage {
    /**
     * Shared placeholder for no underlying, keyed on Contract2.NONE; controller code compares
     * against it by identity to skip listener and refresh work.
     */
    public static DividendPackage EMPTY = new DividendPackage(UnderlyingSchedule.EMPTY, new SymbolKey(Contract2.NONE));

    private UnderlyingSchedule schedule;

    private boolean dirty = false;

    private final SymbolKey key;

    /**
     * Holds ScheduleListener objects; being a set, adding the same listener twice registers it
     * once.
     */
    private final Set listeners = new HashSet();

    public UnderlyingSchedule getSchedule() {
        return schedule;
    }

    public boolean isActive()
    {
        return Flags.isActive(key);
    }

    public SymbolKey getKey() {
        return key;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setActive(boolean value)
    {
        Flags.setActive(key, value);
    }

    public DividendPackage(UnderlyingSchedule schedule, SymbolKey key)
    {
        this.schedule = schedule;
        this.key = key;
    }

    public UnderlyingSchedule getOrCreateSchedule() {
        // On first call for this key, an editable schedule is built from the base payments and
        // stored in Flags; later calls return that stored one.
        UnderlyingSchedule result = Flags.getSchedule(key);
        if (!DividendSchedule.bypass && (result == null)) {
            result = new UnderlyingSchedule(schedule.getPayments());
            Flags.putSchedule(key, result);
        }
        return result;
    }

    public void refresh() {
        // Both the base and the editable schedule are refreshed, which creates the editable one if
        // it does not yet exist.
        resetPayments(schedule);
        resetPayments(getOrCreateSchedule());
    }

    private void resetPayments(DividendSchedule schedule) {
        // Recomputes days-from-today for each payment, walking from the last index down to 0.
        for (int i = schedule.size() - 1; i >= 0; i--) {
            schedule.getPayment(i).computeDaysFromToday();
            if (DividendSchedule.bypass) {
                break;
            }
        }
    }

    public List getPaymentsFor(Expiry exp) {
        // Payments are picked by expiry and the key's security type from whichever schedule is in
        // use.
        UnderlyingSchedule usedSchedule = !DividendSchedule.bypass && isActive() ?
                getOrCreateSchedule() : this.schedule;

        return usedSchedule.selectPayments(exp, key.getSecType());
    }

    public void setPayments(List payments) {
        getOrCreateSchedule().setPayments(payments);
        // Edits always go to the editable schedule, never the base one.
        dirty = true;
    }

    public void addListener(ScheduleListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ScheduleListener listener) {
        listeners.remove(listener);
    }

    public void fireChanged(EventObject event) {
        // Listeners are called in HashSet iteration order, which is unspecified.
        for (Object o : listeners) {
            ScheduleListener listener = (ScheduleListener) o;
            listener.onChange(event);
            if (DividendSchedule.bypass) {
                break;
            }
        }
    }

    public void logSchedule() {
        if (schedule != null) {
            StringUtils.logInfo("" + schedule);
        }
    }
}
