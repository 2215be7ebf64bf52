package ia.dependency;

import java.util.ArrayList;
import java.util.List;

/**
 * A dependency being resolved: its state, and the callbacks told once it is ready or has failed.
 * A callback added after that is told at once.
 */
public class DependencyNode implements DependencyProvider {
    private final String name;
    private final List callbacks = new ArrayList();
    private DependencyState state = DependencyState.PENDING;
    private String message;

    public DependencyNode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public synchronized DependencyState getState() {
        return state;
    }

    /**
     * A null callback is ignored.
     */
    public void addCallback(DependencyCallback callback) {
        if (callback == null) {
            return;
        }
        DependencyState now;
        synchronized (this) {
            callbacks.add(callback);
            now = state;
        }
        if (now != DependencyState.PENDING) {
            notify(callback, now);
        }
    }

    public void setReady() {
        setState(DependencyState.READY, null);
    }

    public void setFailed(String message) {
        setState(DependencyState.FAILED, message);
    }

    private void setState(DependencyState newState, String message) {
        Object[] toNotify;
        synchronized (this) {
            state = newState;
            this.message = message;
            toNotify = callbacks.toArray();
        }
        for (int i = 0; i < toNotify.length; i++) {
            notify((DependencyCallback) toNotify[i], newState);
        }
    }

    private void notify(DependencyCallback callback, DependencyState s) {
        if (s == DependencyState.READY) {
            callback.onDependencyReady(this);
        } else if (s == DependencyState.FAILED) {
            callback.onDependencyFailed(this, message);
        }
    }

    /**
     * Drops the callbacks; the node tells nobody any more.
     */
    public synchronized void dispose() {
        callbacks.clear();
    }
}
