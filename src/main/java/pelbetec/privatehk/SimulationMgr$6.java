/*
 * Hotkey action whose perform call only triggers simulate on the shared Messages instance, and
 * whose signature lets InsufficientDataException pass out to the caller.
 */
package pelbetec.privatehk;

import java.awt.Component;

import feature.messages.Messages;

import jclient.AppContext;

import pelbetec.InsufficientDataException;

class SimulationMgr$6 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$6( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }
    
    @Override
    public void perform(AppContext ac, Component invoker) throws InsufficientDataException
    {
        Messages.INSTANCE.simulate();
    }
}
