package feature.dividends;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jclient.AppContext;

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
        {
            panel.getModel().getPackage().setActive(panel.isManualSelected());
            // kept as an edit is, so the schedules derived from the package follow the mode
            AppContext.getInstance().getDividendService().savePackage(panel.getModel().getPackage());
        }
        panel.getModel().setManualMode(panel.isManualSelected());
        panel.updateActionStates();
        panel.fireSelect();
    }
}
