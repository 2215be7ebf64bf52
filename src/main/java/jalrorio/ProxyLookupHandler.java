package jalrorio;

import java.util.Iterator;

import jalrorio.proxy.ComboProxy;

import jclient.AppContext;
import jclient.ComboRow;
import jclient.Contract2;
import jclient.ManagedFrame;

import jsecdef.LookupResult;
import jsecdef.SecDef;

/**
 * Hands the contracts a row's lookup found to the combination proxy of the window, instead of the
 * row's own selection handling.
 */
public class ProxyLookupHandler {
    /** The third argument is passed as null by the one caller and is not read. */
    public ProxyLookupHandler(ComboRow row, LookupResult result, Object unused, ComboProxy proxy, ManagedFrame frame) {
        if (proxy != null && result != null) {
            for (Iterator it = result.getContracts().iterator(); it.hasNext();) {
                Object found = it.next();
                proxy.onContract(found instanceof SecDef ? AppContext.getInstance().getContractCache().lookup((SecDef) found) : (Contract2) found);
            }
        }
    }
}
