package feature.blotter;

import jclient.ClientApp;

import talrenex.ExecTableColumnCollection;
import talrenex.ExecTableColumnMgr;

/**
 * Settings of the blotter window, bound to the application that shows it.
 */
public class BlotterConfig {
    private transient ClientApp dataSource;
    private ExecTableColumnMgr execColumnMgr;

    public void attachDataSource(ClientApp app) {
        dataSource = app;
    }

    /** The column choice of the blotter's trades table, kept with these settings. */
    public synchronized ExecTableColumnMgr getExecColumnMgr() {
        if (execColumnMgr == null) {
            execColumnMgr = new ExecTableColumnMgr(new ExecTableColumnCollection(this));
        }
        return execColumnMgr;
    }
}
