package feature.dividends;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Switches the schedule, and the package's mode, between manual and automatic when a mode button is clicked. */
public class HoverHandler implements ActionListener
{
    final DividendSchedulePanel panel;

    public HoverHandler(DividendSchedulePanel panel)
    {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e)
    {
        if (panel.getModel().getPackage() != DividendPackage.EMPTY)
            panel.getModel().getPackage().setActive(panel.isManualSelected());
        panel.getModel().setManualMode(panel.isManualSelected());
        panel.updateActionStates();
        panel.fireSelect();
    }
}
