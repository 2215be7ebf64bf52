/*
 * Button listener that empties the simulation window's output area; it keeps the manager it is
 * given but reads only the window.
 */
package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearAction
    implements ActionListener
{
    final SimulationMgr provider;
    final SimulationFrame window;

    ClearAction(SimulationFrame window, SimulationMgr manager)
    {
        super();
        this.window = window;
        provider = manager;
    }

    public void actionPerformed(ActionEvent e)
    {
        SimulationFrame.getOutputArea(window).setText("");
    }
}
