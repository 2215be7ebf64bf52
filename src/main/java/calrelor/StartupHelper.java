package calrelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import ixnorel.ApiServer;

import jclient.AppContext;

/**
 * Keeps the gateway window's service statuses with the session, every second on the event thread:
 * the order routing client (the session's connection), the API server and the API clients connected.
 */
public class StartupHelper implements ActionListener {
    private final MainWindow mainWindow;
    private final Timer timer = new Timer(1000, this);
    private Boolean connected;
    private Boolean serving;
    private int clients = -1;

    StartupHelper(MainWindow mainWindow) {
        this.mainWindow = mainWindow;
        timer.start();
        refresh();
    }

    /** Each second while the window is there; a disposed window is no longer followed. */
    public void actionPerformed(ActionEvent e) {
        if (!mainWindow.isDisplayable()) {
            timer.stop();
            return;
        }
        refresh();
    }

    /** Shows what changed since the last look; a change in the API clients also updates the log's client tabs. */
    public void refresh() {
        AppContext session = GatewayAdapter.getActiveSession();
        ApiServer server = session != null ? session.getApiServer() : null;
        boolean isConnected = session != null && session.isConnected();
        if (connected == null || connected.booleanValue() != isConnected) {
            connected = Boolean.valueOf(isConnected);
            mainWindow.setOrderRoutingClientStatus(isConnected);
        }
        if (serving == null || serving.booleanValue() != (server != null)) {
            serving = Boolean.valueOf(server != null);
            mainWindow.setApiServerStatus(server != null);
            if (server != null)
                mainWindow.logMessage("API server listening on port " + server.getPort(), false);
        }
        int count = server != null ? server.getClients().size() : 0;
        if (count != clients) {
            if (clients >= 0)
                mainWindow.logMessage("API clients connected: " + count, false);
            int previous = clients;
            clients = count;
            mainWindow.updateServiceStatus(3, count > 0, count);
            if (count > 0 || previous > 0)
                mainWindow.runLater();
        }
    }
}
