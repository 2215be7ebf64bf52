/*
 * Holds one value and tells each registered ValueListener the current value whenever setValue or
 * notifyListeners runs.
 */
package jutils;

import java.util.Iterator;
import java.util.Set;

public class ObservableValue {

    private Set listeners = new ListenerSet();

    private Object value;

    public Object getValue() {
        return value;
    }

    public ObservableValue() {
        this(null);
    }

    public ObservableValue(Object value) {
        this.value = value;
    }

    public void addListener(ValueListener listener) {
        // won't allow to have duplicates
        listeners.add(listener);
    }

    public void removeListener(ValueListener listener) {
        listeners.remove(listener);
    }

    /**
     * Notifies even when the new value equals the old one; there is no change check.
     */
    public void setValue(Object val) {
        value = val;
        
        notifyListeners();
    }

    /**
     * Each listener gets the value current at the time of the call, in the iteration order of the
     * ListenerSet.
     */
    public void notifyListeners() {
        for (Iterator i = listeners.iterator(); i.hasNext();) {
            ValueListener listener = (ValueListener) i.next();
            listener.valueChanged(value);
        }
    }

    public void clearListeners() {
        listeners.clear();
    }

    public boolean hasNoListeners() {
        return listeners.isEmpty();
    }

    public boolean hasListeners() {
        return ! listeners.isEmpty() ;
    }
}
