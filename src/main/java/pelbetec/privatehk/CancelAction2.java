/*
 * Button listener that closes the given simulation window by disposing it, which also runs the
 * frame's own dispose override.
 */
package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelAction2
    implements ActionListener
{
    final SimulationFrame window;

    CancelAction2(SimulationFrame window)
    {
        super();
        this.window = window;
    }

    public void actionPerformed(ActionEvent e)
    {
        window.dispose();
    }
}
