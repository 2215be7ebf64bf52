package jalrorio;

import java.util.Iterator;

import jalrorio.proxy.ComboProxy;

import jclient.AppContext;
import jclient.ComboRow;
import jclient.ManagedFrame;

import jsecdef.SecDef;
import jsecdef.SecDefResult;

/**
 * Submits the combination a row's lookup found to the row's combo proxy: the contract of each
 * definition found is handed to the proxy, as ComboBuilder hands them to its window.
 */
public class ComboSubmitter {
    private final ComboRow row;
    private final ComboProxy proxy;
    private final ManagedFrame window;

    public ComboSubmitter(ComboRow row, SecDefResult result, Object unused, ComboProxy proxy, ManagedFrame window) {
        this.row = row;
        this.proxy = proxy;
        this.window = window;
        if (result == null || proxy == null)
            return;
        for (Iterator it = result.getDefinitions().iterator(); it.hasNext();)
            proxy.onContract(AppContext.getInstance().getContractCache().lookup((SecDef) it.next()));
    }
}
