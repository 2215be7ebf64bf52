/*
 * Hands the selected contract to SimulationMgr.sendPriceLimitQuotes at once. With no selection,
 * the only effect is the "select ec" message.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.Contract2;

import jclient.AppContext;

/**
 * Sends the selected contract, when subscribed, a quote on a 0.01 tick.
 */
class SimulationMgr$42 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$42( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }

    @Override
    public void perform(AppContext ac, Component invoker)
    {
        Contract2 contract = Simulations.selected( ac, getSupport());
        // This action checks nothing but the selection before sending.
        if (contract != null)
            SimulationMgr.sendPriceLimitQuotes( contract);
    }
}
