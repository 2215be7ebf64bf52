/*
 * Schedules a ClearTopDataRunnable for the selected contract with DelayedRunner, so the clear
 * happens 5000 after the hotkey instead of at once.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.Contract2;
import obtator.jutils.thread.DelayedRunner;

import jclient.AppContext;

/**
 * Clears the ask side of the selected contract's top of book after 5 seconds.
 */
class SimulationMgr$41 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$41( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }

    @Override
    public void perform(AppContext ac, Component invoker)
    {
        Contract2 contract = Simulations.selected( ac, getSupport());
        if (contract == null)
            return;
        // Nothing is logged here; the runnable does the work when the delay ends.
        DelayedRunner.runLater( 5000, new ClearTopDataRunnable( this, contract));
    }
}
