/*
 * Hotkey action that requests a snapshot of fundamentals for the conid of the contract currently
 * selected in the pages. The answer is handled by a FundamentalsCallback constructed with this
 * action. The request goes through the application's fundamentals service, not the context passed
 * in.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.AppContext;
import jclient.Contract2;

import feature.company.fundamentals.types.FundamentalsType;

class SimulationMgr$71 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$71( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }
    
    @Override
    public void perform(AppContext ac, Component invoker)
    {
        Contract2 ct = ac.pages().selectedContract();
        
        getApp().services().fundamentals().request( ct.conid(), FundamentalsType.SNAPSHOT, new FundamentalsCallback( this) );
    }
}
