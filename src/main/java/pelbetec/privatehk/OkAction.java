/*
 * OK button listener that runs the action selected in the window's table, passing the params field
 * text as its key.
 */
package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkAction
    implements ActionListener
{
    final SimulationFrame window;

    OkAction(SimulationFrame window)
    {
        super();
        this.window = window;
    }

    public void actionPerformed(ActionEvent e)
    {
        SimulationFrame.executeFrom(window);
    }
}
