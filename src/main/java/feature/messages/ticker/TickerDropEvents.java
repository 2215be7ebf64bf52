package feature.messages.ticker;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import feature.messages.MessageSettings;

/**
 * Tickers dropped on a chart: the drop source is handed to the message settings that handle
 * drops (they read the dropped ticker from it and add, replace or open a chart).
 */
public class TickerDropEvents {
    private static final List handlers = new CopyOnWriteArrayList();

    public static void subscribe(MessageSettings handler) {
        if (!handlers.contains(handler)) handlers.add(handler);
    }

    public static void unsubscribe(MessageSettings handler) {
        handlers.remove(handler);
    }

    /** Hands the drop to each handler until one takes it; true when one did. */
    public static boolean publish(Object source) {
        for (Iterator i = handlers.iterator(); i.hasNext(); ) {
            if (((MessageSettings) i.next()).handle(source)) return true;
        }
        return false;
    }
}
