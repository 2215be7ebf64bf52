package veldaren;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import trader.common.ButtonList;

/** The button lists of the button windows, by window; a window's entry goes with the window. */
public class WindowButtonRegistry {
    private static final Map s_lists = new WeakHashMap();

    public static synchronized void register(ButtonList list) {
        s_lists.put(list.getWindow(), new WeakReference(list));
    }
}
