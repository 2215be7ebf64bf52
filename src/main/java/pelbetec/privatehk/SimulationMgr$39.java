/*
 * Schedules a TopDataQuotesRunnable for the selected contract on DelayedRunner, so the quote
 * arrives 5000 after the hotkey rather than at once.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.Contract2;
import obtator.jutils.thread.DelayedRunner;

import jclient.AppContext;

/**
 * Sends the selected contract a top of book quote after 5 seconds.
 */
class SimulationMgr$39 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$39( SimulationMgr mgr, String name )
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
        // The contract is captured now, so changing the selection during the delay does not
        // redirect the quote.
        DelayedRunner.runLater( 5000, new TopDataQuotesRunnable( this, contract));
    }
}
