package jfa.profiles;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jalrotor.def.AccountSpec;

import jfa.allocations.AllocationParams;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

/**
 * The allocation profiles of a financial advisor, looked up by name without regard to case.
 */
public class ListOfProfiles extends ArrayList implements ListOfXmlables, DontObfuscate {
    public Class getItemClass() {
        return AllocationProfile.class;
    }

    public AllocationProfile find(String name) {
        for (int i = 0; i < size(); i++) {
            AllocationProfile profile = (AllocationProfile) get(i);
            if (profile.getName() != null && profile.getName().equalsIgnoreCase(name)) {
                return profile;
            }
        }
        return null;
    }

    public boolean isNameFree(String name) {
        return find(name) == null;
    }

    private transient List listeners;

    /**
     * The listener is told each time a profile is added to or removed from the list.
     */
    public synchronized void addListener(ChangeListener listener) {
        if (listeners == null) {
            listeners = new ArrayList();
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(ChangeListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public boolean add(Object profile) {
        boolean added = super.add(profile);
        fireChanged();
        return added;
    }

    public boolean remove(Object profile) {
        boolean removed = super.remove(profile);
        if (removed) {
            fireChanged();
        }
        return removed;
    }

    private void fireChanged() {
        Object[] current;
        synchronized (this) {
            if (listeners == null) {
                return;
            }
            current = listeners.toArray();
        }
        ChangeEvent event = new ChangeEvent(this);
        for (int i = 0; i < current.length; i++) {
            ((ChangeListener) current[i]).stateChanged(event);
        }
    }

    private AllocationParams m_defaultAllocation = new AllocationParams();
    private AllocationParams m_fallbackAllocation = new AllocationParams();
    private Profile m_defaultAccount = new Profile(AccountSpec.EMPTY);

    /**
     * The advisor's default allocation settings: whether new orders take the fallback
     * allocation (isUseSpecifiedDefault) and whether positions close automatically.
     */
    public AllocationParams getDefaultAllocation() {
        return m_defaultAllocation;
    }

    /** The allocation new orders take when the default allocation says so. */
    public AllocationParams getFallbackAllocation() {
        return m_fallbackAllocation;
    }

    /** The account orders go to when none is given. */
    public Profile getDefaultAccount() {
        return m_defaultAccount;
    }
}
