/*
 * Empties the cache held by the given HmdsController whenever runOvernight is called; the day
 * argument is not used.
 */
package cybezo;

import obtator.jutils.CalendarDay;
import obtator.jutils.OvernightActivity;

class CacheClearer implements OvernightActivity {
    final HmdsController controller;

    CacheClearer(HmdsController controller) {
        super();
        this.controller = controller;
    }

    public void runOvernight(CalendarDay day) {
        HmdsController.getCache(controller).clear();
    }
}
