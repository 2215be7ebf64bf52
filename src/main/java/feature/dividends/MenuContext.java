package feature.dividends;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** Enables the add and delete actions as the table selection changes. */
public class MenuContext implements ListSelectionListener
{
    final DividendSchedulePanel panel;

    public MenuContext(DividendSchedulePanel panel)
    {
        this.panel = panel;
    }

    public void valueChanged(ListSelectionEvent e)
    {
        if (!e.getValueIsAdjusting())
            panel.updateActionStates();
    }
}
