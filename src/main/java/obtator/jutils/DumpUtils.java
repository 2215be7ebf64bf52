package obtator.jutils;

import java.util.Iterator;
import java.util.Map;

/** Writes the content of a collection to a log, one line an entry. */
public class DumpUtils {
    public static void dump(Map map, String name, Logger logger) {
        logger.log(name + ": " + map.size() + " entries");
        for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            logger.log(name + ": " + entry.getKey() + "=" + entry.getValue());
        }
    }
}
