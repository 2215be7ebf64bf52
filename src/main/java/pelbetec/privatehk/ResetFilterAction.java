/*
 * Reset button listener that empties the filter field, then reapplies the filter, which brings
 * back the full action list; the stored manager is not read.
 */
package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetFilterAction
    implements ActionListener
{
    final SimulationMgr provider;
    final SimulationFrame window;

    ResetFilterAction(SimulationFrame window, SimulationMgr manager)
    {
        super();
        this.window = window;
        provider = manager;
    }

    public void actionPerformed(ActionEvent e)
    {
        SimulationFrame.getFilterField(window).setText("");
        SimulationFrame.applyFilterFrom(window);
    }
}
