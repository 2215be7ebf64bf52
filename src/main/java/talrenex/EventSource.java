package talrenex;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jutils.ChangeListener;

/** The execution events of one label (symbol or currency), told to the rows linked to it. */
public class EventSource {
    private final List<ChangeListener<ExecutionEvent>> listeners = new CopyOnWriteArrayList<ChangeListener<ExecutionEvent>>();

    public void addListener(ChangeListener<ExecutionEvent> listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public void removeListener(ChangeListener<ExecutionEvent> listener) {
        listeners.remove(listener);
    }
}
