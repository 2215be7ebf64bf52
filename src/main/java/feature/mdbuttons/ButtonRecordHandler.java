package feature.mdbuttons;

import jclient.record.IAccessLevelListener;

/**
 * Told when the market data access level of a record changes.
 */
public interface ButtonRecordHandler {
    void onAccessLevelChanged(Object source, IAccessLevelListener.Action action);
}
