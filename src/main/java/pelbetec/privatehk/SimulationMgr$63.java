/*
 * Hotkey action that passes its key to the manager's simulateNoMdPermissionsForCombos and catches
 * any exception, reporting it as a warning with the exception's message instead of letting it
 * leave perform.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.AppContext;

import jutils.StringUtils;

class SimulationMgr$63 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$63( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }
    
    @Override
    public void perform(AppContext ac, Component invoker)
    {
        try {
            mgr.simulateNoMdPermissionsForCombos( getKey());
        }
        catch (Exception e) {
            StringUtils.warning( "Simulation of 'no MD permissions for COMBOs' failed:" + e.getMessage());
        }
    }
}
