package obtator.jutils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The pending-request maps of the program's query processors, by name, so that their sizes show
 * in the log when a processor registers.
 */
public class ProcessorRegistry {
    private static final Map MAPS = new LinkedHashMap();

    public static void register(Map pending, String name, Logger logger) {
        synchronized (MAPS) {
            MAPS.put(name, pending);
        }
        if (logger != null) {
            logger.log(name + ": " + pending.size() + " pending");
        }
    }
}
