package feature.configure.panels.custom.driver_panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A click on the UI action check box stores its new state at once.
 */
public class ActionCheckBoxListener implements ActionListener
{
    final ActionCheckBoxOption owner;

    ActionCheckBoxListener(ActionCheckBoxOption owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e)
    {
        owner.apply();
    }
}
