/*
 * Passes the raw parameter to SimulationMgr.loadScanParamsFile. Success is written to the log;
 * failure shows a message that points to the log.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.AppContext;

/**
 * Loads the scanner parameters from the XML file the parameter names.
 */
class SimulationMgr$47 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$47( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }

    @Override
    public void perform(AppContext ac, Component invoker)
    {
        // The key goes to the loader untrimmed; only the log line trims it.
        if (SimulationMgr.loadScanParamsFile( getKey()))
            getSupport().log( "scanner parameters loaded from " + getKey().trim());
        else
            getSupport().showMessage( "scanner parameters not loaded, see the log");
    }
}
