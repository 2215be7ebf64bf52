package feature.dividends;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Switches the schedule between manual and automatic when a mode button is clicked. */
public class HoverHandler implements ActionListener
{
    final DividendSchedulePanel panel;

    public HoverHandler(DividendSchedulePanel panel)
    {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e)
    {
        panel.getModel().setManualMode(panel.isManualSelected());
        panel.updateActionStates();
        panel.fireSelect();
    }
}
