package cybezo;

import java.util.HashMap;
import java.util.Map;

public class HmdsController {
    public static int mode;

    /** The historical data the controller keeps; emptied overnight. */
    private final Map cache = new HashMap();

    static Map getCache(HmdsController controller) {
        return controller.cache;
    }
}
