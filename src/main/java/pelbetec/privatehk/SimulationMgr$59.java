/*
 * Hotkey action that writes the registry, then the primary storage table, then the secondary
 * storage table of the data center to the default logger, and afterwards tells the user that the
 * dump has finished.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.AppContext;

import obtator.jutils.Logger;

class SimulationMgr$59 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$59( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }
    
    @Override
    public void perform(AppContext ac, Component c)
    {
        ac.registry().dump(Logger.DEFAULT);
        ac.dataCenter().storage().primaryTable().dump(Logger.DEFAULT);
        ac.dataCenter().storage().secondaryTable().dump(Logger.DEFAULT);
        getSupport().showMessage( "Dump completed");
    }
}
