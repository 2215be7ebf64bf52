/*
 * Hotkey action that shows a status message and then asks the context's dialog service to show the
 * last used dialog, passing false.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.AppContext;

class SimulationMgr$65 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$65( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }
    
    @Override
    public void perform(AppContext ac, Component invoker)
    {
        getSupport().showMessage("Display Last Used Dialog");
        ac.dialogs().showLastUsed(false);
        
    }
}
