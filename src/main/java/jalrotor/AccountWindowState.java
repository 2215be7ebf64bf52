package jalrotor;

import java.awt.Frame;

import jclient.AppContext;

/**
 * Keeps the saved state of the account window in step with the frame, so that the window is
 * opened again at the next start when it was open (AccountWindowController.restoreWindowState).
 */
class AccountWindowState {
    private final AccountFrame frame;

    AccountWindowState(AccountFrame frame) {
        this.frame = frame;
    }

    /**
     * Open means shown and not iconified.
     */
    void update() {
        boolean open = frame.isDisplayable() && frame.isVisible()
                && (frame.getExtendedState() & Frame.ICONIFIED) == 0;
        AppContext.getInstance().getWindowsSettings().getWindowState(AccountFrame.WINDOW_NAME).setOpen(open);
    }
}
