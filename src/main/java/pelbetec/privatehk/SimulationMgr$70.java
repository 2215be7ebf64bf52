/*
 * Hotkey action that first shows a "Toggle America" status message and then calls toggle on the
 * region switcher of the context passed to perform.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.AppContext;

class SimulationMgr$70 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$70( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }
    
    @Override
    public void perform(AppContext appContext, Component invoker)
    {
        getSupport().showMessage( "Toggle America" );
        appContext.regionSwitcher().toggle();
    }
}
