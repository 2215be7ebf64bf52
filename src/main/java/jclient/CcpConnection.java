package jclient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Iterator;

import obtator.jconnection.ConnectionEndpoint;
import obtator.jconnection.DisconnectDetails;

import jutils.StringUtils;

/**
 * The session's line to the server as the private hotkeys work on it: dropping it (a disconnect, a
 * sequence number gap), dropping its market data, and playing a file of server messages into the
 * session.
 */
public class CcpConnection {
    private final AppContext context;
    private volatile Thread playback;

    CcpConnection(AppContext context) {
        this.context = context;
    }

    /** The channel under the line: the line itself. */
    public CcpConnection getChannel() {
        return this;
    }

    /** Closes the socket under the session, as a lost line does: the session ends and is not connected. */
    public void disconnect() {
        ConnectionEndpoint endpoint = context.connection == null ? null : context.connection.getEndpoint();
        if (!(endpoint instanceof obtator.jconnection.Connection)) {
            StringUtils.logWarning("No connection to drop");
            return;
        }
        obtator.jconnection.Connection line = (obtator.jconnection.Connection) endpoint;
        line.disconnect(new DisconnectDetails(line, 0, "simulated disconnect"));
    }

    /** A gap in the server's sequence numbers ends the session: the line is dropped. */
    public void simulateNumGap() {
        StringUtils.logWarning("Sequence number gap: disconnecting");
        disconnect();
    }

    /**
     * The market data goes down and comes back: the session is told its market data is lost, and each
     * contract subscribed to it is subscribed again, as after a reconnect.
     */
    public void simulateMktDataDisconnect() {
        context.setMktDataConnected(false);
        int count = 0;
        for (Iterator it = context.getContractCache().getContracts().iterator(); it.hasNext();) {
            MarketData md = ((Contract2) it.next()).getMarketData();
            if (md.isSubscribed()) {
                md.unsubscribe();
                md.subscribe();
                count++;
            }
        }
        StringUtils.log("Market data disconnected; " + count + " subscriptions renewed");
    }

    /** The market data manager's name for the same. */
    public void simulateDisconnect() {
        simulateMktDataDisconnect();
    }

    /**
     * Plays the file into the session on a thread of its own, as if the server sent it: one FIX message
     * a line, its fields split by SOH or '|'; stopPlayback ends it. A missing file is logged.
     */
    public synchronized void playback(final String fileName) {
        final File file = new File(fileName);
        if (!file.isFile()) {
            StringUtils.logWarning("Playback file " + fileName + " does not exist");
            return;
        }
        stopPlayback();
        playback = new Thread("Playback") {
            public void run() {
                int count = 0;
                try {
                    BufferedReader reader = new BufferedReader(new FileReader(file));
                    try {
                        String line;
                        while (playback == this && (line = reader.readLine()) != null) {
                            line = line.trim().replace('|', obtator.jfix.FixMessage.SEPARATOR);
                            if (line.length() == 0)
                                continue;
                            context.onFixMessage(new obtator.jfix.FixMessage(line));
                            count++;
                        }
                    } finally {
                        reader.close();
                    }
                } catch (Exception e) {
                    StringUtils.logException(e);
                }
                StringUtils.log("Playback of " + fileName + " ended after " + count + " messages");
            }
        };
        playback.start();
    }

    /** Ends a playback under way. */
    public synchronized void stopPlayback() {
        Thread running = playback;
        playback = null;
        if (running != null)
            running.interrupt();
    }
}
