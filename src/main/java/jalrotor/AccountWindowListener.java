package jalrotor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Updates the frame state tracker whenever the window opens, closes, iconifies or deiconifies.
 */
class AccountWindowListener extends WindowAdapter {
    final AccountFrame frame;

    AccountWindowListener(AccountFrame accountframe)
    {
        frame = accountframe;
    }

    public void windowOpened(WindowEvent windowevent)
    {
        AccountFrame.getStateTracker(frame).update();
    }

    public void windowClosed(WindowEvent windowevent)
    {
        AccountFrame.getStateTracker(frame).update();
    }

    public void windowIconified(WindowEvent windowevent)
    {
        AccountFrame.getStateTracker(frame).update();
    }

    public void windowDeiconified(WindowEvent windowevent)
    {
        AccountFrame.getStateTracker(frame).update();
    }
}
