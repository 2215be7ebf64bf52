/*
 * Hotkey action that builds a new FixReader and puts field 9804 into it. It hands the reader to
 * the application's onMessage as though it were an incoming message, and then flushes the
 * application connection after that call returns.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.AppContext;

import jfix.FixReader;

class SimulationMgr$72 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$72( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }
    
    @Override
    public void perform(AppContext ac, Component invoker)
    {
        FixReader reader = new FixReader();
        
        reader.put( new Integer( 9804), "" );
        
        getApp().onMessage( reader);
        
        getApp().connection().flush();
    }
}
