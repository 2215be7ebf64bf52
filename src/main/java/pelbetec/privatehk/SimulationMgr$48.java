/*
 * Shows, as a message naming the symbol and exchange, whether the selected contract's exchange is
 * NASDAQ or ISLAND, compared ignoring case.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.Contract2;

import jclient.AppContext;

/**
 * Tells whether the selected contract trades on NASDAQ.
 */
class SimulationMgr$48 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$48( SimulationMgr mgr, String name )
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
        // ISLAND also counts as NASDAQ: "island" gives true, while "NYSE" or a null exchange gives
        // false.
        boolean nasdaq = "NASDAQ".equalsIgnoreCase( contract.getExchange()) || "ISLAND".equalsIgnoreCase( contract.getExchange());
        getSupport().showMessage( contract.getSymbol() + " on " + contract.getExchange() + (nasdaq ? " is" : " is not") + " a NASDAQ contract");
    }
}
