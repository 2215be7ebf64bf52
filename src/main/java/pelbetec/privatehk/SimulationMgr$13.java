package pelbetec.privatehk;

import java.awt.Component;

import jclient.AppContext;

/**
 * Shows messages from a background thread, one of them while the event thread refreshes the messages.
 */
class SimulationMgr$13 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$13( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }

    @Override
    public void perform(AppContext ac, Component invoker)
    {
        // the messages are shown from a thread of their own, as a background task shows them
        new Thread( new ThreadMessageRunnable( this), "Simulated-Messages").start();
    }

    // accessors used by ThreadMessageRunnable
    static AppContext getContext()
    {
        return getApp();
    }

    static AppContext getLaterContext()
    {
        return getApp();
    }
}
