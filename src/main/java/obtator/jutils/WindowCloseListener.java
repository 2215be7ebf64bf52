/*
 * Clears the owner's dialog callback through ModalHost.setCallback with null when its window is
 * closing and again once it has closed.
 */
package obtator.jutils;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseListener extends WindowAdapter
{
    final ModalHost owner;

    WindowCloseListener(ModalHost owner)
    {
        this.owner = owner;
    }

    public void windowClosing(WindowEvent e)
    {
        ModalHost.setCallback(owner, (DialogCallback)null);
    }

    public void windowClosed(WindowEvent e)
    {
        ModalHost.setCallback(owner, (DialogCallback)null);
    }
}
