package feature.mdbuttons;

import jclient.record.AccessLevelListener;
import jclient.record.IAccessLevelListener;

/**
 * Told when the market data access level of a record changes.
 */
public interface ButtonRecordHandler extends AccessLevelListener<Object> {
    void onAccessLevelChanged(Object source, IAccessLevelListener.Action action);
}
