/*
 * Calls update on the frame's state tracker whenever the account window is opened, closed,
 * iconified or deiconified, so the tracker follows each of these window state changes.
 */
package jalrotor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class AccountWindowListener extends WindowAdapter {
    final AccountFrame frame;

    AccountWindowListener(AccountFrame accountFrame)
    {
        frame = accountFrame;
    }

    public void windowOpened(WindowEvent e)
    {
        AccountFrame.getStateTracker(frame).update();
    }

    public void windowClosed(WindowEvent e)
    {
        AccountFrame.getStateTracker(frame).update();
    }

    public void windowIconified(WindowEvent e)
    {
        AccountFrame.getStateTracker(frame).update();
    }

    public void windowDeiconified(WindowEvent e)
    {
        AccountFrame.getStateTracker(frame).update();
    }
}
