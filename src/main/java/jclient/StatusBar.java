package jclient;

import javax.swing.JLabel;

/** The main window's status line: the current account and whether the session is connected. */
public class StatusBar extends JLabel {
    private final ClientApp app;

    public StatusBar(ClientApp app) {
        this.app = app;
    }

    /** Shows the app's account and connection state again (after settings were applied). */
    public void update() {
        String account = app.getCurrentAccount();
        setText((account == null ? "" : account + "  ")
                + (app.getConnectionState() == 0 ? "STATUS_DISCONNECTED" : "STATUS_CONNECTED"));
    }
}
