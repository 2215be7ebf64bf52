/*
 * Calls SimulationMgr.clearTopData on the selected contract right away. With no selection, the
 * only effect is the "select ec" message from Simulations.selected.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.Contract2;

import jclient.AppContext;

/**
 * Clears the ask side of the selected contract's top of book.
 */
class SimulationMgr$40 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$40( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }

    @Override
    public void perform(AppContext ac, Component invoker)
    {
        Contract2 contract = Simulations.selected( ac, getSupport());
        // A null contract means nothing is selected, so clearTopData is skipped.
        if (contract != null)
            SimulationMgr.clearTopData( contract);
    }
}
