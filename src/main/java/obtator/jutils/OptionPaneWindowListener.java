package obtator.jutils;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JOptionPane;

/**
 * Selects the option pane's initial value when the window first gains focus,
 * and clears its value when the window is closing.
 */
class OptionPaneWindowListener extends WindowAdapter
{
    private boolean focusHandled = false;
    final JOptionPane pane;

    OptionPaneWindowListener(JOptionPane pane)
    {
        this.pane = pane;
    }

    public void windowClosing(WindowEvent e)
    {
        pane.setValue(null);
    }

    public void windowGainedFocus(WindowEvent e)
    {
        if (focusHandled) return;
        pane.selectInitialValue();
        focusHandled = true;
    }
}
