/*
 * Hotkey action that shows a status message and then asks the context's dialog service to show the
 * new features dialog, passing false.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.AppContext;

class SimulationMgr$66 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$66( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }
    
    @Override
    public void perform(AppContext ac, Component invoker)
    {
        getSupport().showMessage("Show New Features Dialog");
        ac.dialogs().showNewFeatures(false);
        
    }
    
}
