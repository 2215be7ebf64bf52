/*
 * Posts a HaltResumeRunnable for the selected contract to the Swing event thread with invokeLater.
 * The halt or resume toggle therefore runs after the current event finishes, not inside it.
 */
package pelbetec.privatehk;

import java.awt.Component;

import javax.swing.SwingUtilities;
import jclient.Contract2;

import jclient.AppContext;

/**
 * Halts the selected contract's trading, or resumes it when halted.
 */
class SimulationMgr$46 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$46( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }

    @Override
    public void perform(AppContext ac, Component invoker)
    {
        Contract2 contract = Simulations.selected( ac, getSupport());
        // Without a selection nothing is queued.
        if (contract != null)
            SwingUtilities.invokeLater( new HaltResumeRunnable( this, contract));
    }
}
