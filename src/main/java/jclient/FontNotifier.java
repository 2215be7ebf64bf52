/*
 * Keeps a list of listeners without duplicates; fontChanged calls each listener in the order it
 * was added.
 */
package jclient;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

/** Tells the session's tables when the table font changes. */
public class FontNotifier {
    private final List listeners = new ArrayList();

    public synchronized void addListener(FontChangeListener listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public synchronized void removeListener(FontChangeListener listener) {
        listeners.remove(listener);
    }

    public void fontChanged(Font oldFont, Font newFont) {
        Object[] copy;
        // Copying the list under the lock lets listeners unregister during their callback, and no
        // lock is held while they run.
        synchronized (this) {
            copy = listeners.toArray();
        }
        for (int i = 0; i < copy.length; i++)
            ((FontChangeListener) copy[i]).onFontChanged(oldFont, newFont);
    }
}
