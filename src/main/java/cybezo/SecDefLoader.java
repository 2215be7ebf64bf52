/*
 * Two paths deliver contracts to the listener. process converts sec defs from a response, posting
 * a ContractTask per contract through the given context's executor and then a RefreshTask.
 * onSecDefsReceived instead posts a SecDefTask to the Swing event thread, which converts only the
 * first sec def and drops a null contract.
 */
package cybezo;

import java.awt.Window;

import javax.swing.SwingUtilities;

import jclient.ComboRow;
import jclient.Contract2;
import jclient.AppContext;
import jclient.ManagedFrame;
import jclient.ProcessCallback;
import jclient.RequestFactory;

import jsecdef.SecDef;
import jsecdef.SecDefHandler;
import jsecdef.SecDefList;
import jsecdef.SecDefResponse;

import jutils.StringUtils;

/**
 * Turns sec defs received from the server into contracts and hands them to the listener.
 */
public class SecDefLoader implements ProcessCallback, SecDefHandler {
    private final SecDefListener listener;
    private final AppContext context;

    public SecDefLoader(AppContext ctx, SecDefListener listener) {
        this.listener = listener;
        this.context = ctx;
    }

    public Window getWindow() {
        return listener.getWindow();
    }

    public void process(SecDefResponse response, AppContext ctx, ManagedFrame parent) {
        SecDefList secDefs = response.getSecDefs();
        // Starting at the size means the loop is skipped unless mode 0 resets i; e.g. with mode 1
        // and three sec defs, no ContractTask is posted and only the RefreshTask runs.
        int i = secDefs.size();
        if (HmdsController.mode == 0) {
            if (secDefs.size() <= 0) {
                StringUtils.log("No sec def back from ccp");
                return;
            }
            i = 0;
        }
        // Conversion uses the stored context, while tasks are posted on the ctx argument.
        for (; i < secDefs.size(); ++i) {
            SecDef secDef = (SecDef) secDefs.get(i);
            Contract2 contract = context.getContractLookup().toContract(secDef);
            ctx.execute(new ContractTask(this, contract));
            if (HmdsController.mode != 0) {
                return;
            }
        }
        // Posted after every contract task, so an executor that runs tasks in order delivers the
        // refresh last.
        ctx.execute(new RefreshTask(this));
    }

    public void onSecDefsReceived(RequestFactory rf, SecDefList secDefs, ComboRow initiatingCombo) {
        // An empty list only logs; otherwise only the first element is used, later on the Swing
        // thread.
        if (secDefs.size() == 0) {
            StringUtils.log("Error: no sec defs");
            return;
        }
        SwingUtilities.invokeLater(new SecDefTask(this, secDefs));
    }

    private void requestContract(SecDef secDef) {
        Contract2 contract = context.getContractLookup().toContract(secDef);
        if (null != contract) {
            listener.onContract(contract);
        }
    }

    /**
     * Package-level accessors let the task classes reach the listener and the private
     * requestContract.
     */
    static SecDefListener getListener(SecDefLoader loader) {
        return loader.listener;
    }

    static void invokeRequestContract(SecDefLoader loader, SecDef secDef) {
        loader.requestContract(secDef);
    }
}
