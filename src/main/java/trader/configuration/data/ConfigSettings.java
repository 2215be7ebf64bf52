/*
 * Keeps a list of observers and calls each one with a shared Observable and this object.
 */
package trader.configuration.data;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * The settings of a tool configuration as observers see them: notifyChanged tells each observer.
 */
public class ConfigSettings {
    private final transient ArrayList observers = new ArrayList();
    private final transient Observable source = new Observable();

    public synchronized void addObserver(Observer observer) {
        // Duplicates are ignored, so an observer added twice is told only once.
        if (!observers.contains(observer))
            observers.add(observer);
    }

    public synchronized void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    public void notifyChanged() {
        Object[] list;
        // The list is copied under the lock and walked outside it, so an observer may add or
        // remove observers during update without upsetting the loop.
        synchronized (this) {
            list = observers.toArray();
        }
        for (int i = 0; i < list.length; i++)
            ((Observer) list[i]).update(source, this);
    }
}
