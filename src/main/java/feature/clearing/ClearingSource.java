package feature.clearing;

import java.util.List;

import jclient.AppContext;

/**
 * The clearing side of a row: its clearing label and note, whether the clearing was overridden,
 * its clearing entries, tag and order type.
 */
public interface ClearingSource {
    String getLabel();

    boolean isOverridden();

    String getNote();

    List getEntries();

    String getTag();

    jfix.OrderType getOrderType();

    /**
     * The clearing settings of the current session.
     */
    default ClearingSettings getSettings() {
        return new ClearingSettings(AppContext.current());
    }
}
