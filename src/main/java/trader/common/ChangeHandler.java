/*
 * Callback that receives a contract, its sets of changed properties and prices, and two
 * AccessLevelListener values.
 */
package trader.common;

import java.util.Set;

import jclient.Contract2;
import jclient.record.AccessLevelListener;

public
interface ChangeHandler {
    void handle(Contract2 data, Set propertiesChanged, Set pricesChanged, AccessLevelListener oldExecReport, AccessLevelListener l);
}
