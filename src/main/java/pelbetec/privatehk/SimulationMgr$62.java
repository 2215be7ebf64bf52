/*
 * Hotkey action that passes its key to the manager's simulateNoDataMdPermissions and turns any
 * exception into a warning carrying the exception message, so a failed simulation never escapes
 * perform.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.AppContext;

import jutils.StringUtils;

class SimulationMgr$62 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$62( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }
    
    @Override
    public void perform(AppContext ac, Component invoker)
    {
        try {
            mgr.simulateNoDataMdPermissions( getKey());
        }
        catch (Exception e) {
            StringUtils.warning("Simulation of 'No MD permissions' failed:" + e.getMessage());
        }
    }
}
