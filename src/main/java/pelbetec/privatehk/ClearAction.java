package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Empties the output area only; the action list and filter stay as they are.
 */
class ClearAction
    implements ActionListener
{
    final SimulationMgr provider;
    final SimulationFrame window;

    ClearAction(SimulationFrame simulationframe, SimulationMgr simulationmgr)
    {
        super();
        window = simulationframe;
        provider = simulationmgr;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        SimulationFrame.getOutputArea(window).setText("");
    }
}
