package trader.alert.data;

import java.util.ArrayList;

/** A list of alerts (AlertData). */
public class AlertList extends ArrayList {
    private static final long serialVersionUID = 1L;

    /** The alerts the filter accepts, in this list's order. */
    public AlertList filter(AlertFilter filter) {
        AlertList result = new AlertList();
        for (int i = 0; i < size(); i++) {
            AlertData alert = (AlertData) get(i);
            if (filter.accept(alert)) {
                result.add(alert);
            }
        }
        return result;
    }
}
