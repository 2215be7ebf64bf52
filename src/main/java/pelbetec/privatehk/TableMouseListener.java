package pelbetec.privatehk;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A double click on an action of the simulation frame's table runs it, as OK does. */
public class TableMouseListener extends MouseAdapter
{
    final SimulationFrame frame;
    final SimulationMgr mgr;

    TableMouseListener( SimulationFrame frame, SimulationMgr mgr )
    {
        this.frame = frame;
        this.mgr = mgr;
    }

    @Override
    public void mouseClicked( MouseEvent e )
    {
        if (e.getClickCount() == 2)
            SimulationFrame.executeFrom( frame);
    }
}
