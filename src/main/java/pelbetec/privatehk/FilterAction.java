package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Applies the filter text when Enter is pressed in the filter field.
 */
class FilterAction
    implements ActionListener
{
    final SimulationFrame window;

    FilterAction(SimulationFrame simulationframe)
    {
        super();
        window = simulationframe;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        SimulationFrame.applyFilterFrom(window);
    }
}
