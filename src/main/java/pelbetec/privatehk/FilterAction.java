/*
 * Listener on the filter text field; pressing Enter there reapplies the trimmed filter text to the
 * window's action table.
 */
package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterAction
    implements ActionListener
{
    final SimulationFrame window;

    FilterAction(SimulationFrame window)
    {
        super();
        this.window = window;
    }

    public void actionPerformed(ActionEvent e)
    {
        SimulationFrame.applyFilterFrom(window);
    }
}
