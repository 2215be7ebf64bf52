package obtator.jclient;

import java.awt.Dimension;

/**
 * A window of the client that is shown and hidden with the program's windows.
 */
public interface ClientWindow {
    void dispose();

    void setVisible(boolean visible);

    Dimension getDefaultSize();

    void onShow();

    void onHide();
}
