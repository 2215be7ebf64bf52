package pelbetec.privatehk;

import java.awt.Component;

import jclient.Contract2;
import jclient.QuoteDispatcher;
import obtator.jutils.thread.DelayedRunner;

import jclient.AppContext;

/**
 * The selected contract's data turns from no data to regular: a regular quote comes after 5 seconds.
 */
class SimulationMgr$23 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$23( SimulationMgr mgr, String name )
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
        // the regular quote comes 5 seconds later
        DelayedRunner.runLater( 5000, new SwitchFromNoDataRunnable( this, contract));
        getSupport().log( "regular data for " + contract.getSymbol() + " in 5 seconds");
    }

    // accessor used by SwitchFromNoDataRunnable
    static QuoteDispatcher getDispatcher()
    {
        return getApp().getMarketDataDispatcher();
    }
}
