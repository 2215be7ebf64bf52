package jconnection.service;

import java.util.TimerTask;

/**
 * One ping of a handed-over socket, run by its timer.
 */
public class PingTask extends TimerTask {
    private final SocketSession session;

    public PingTask(SocketSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        session.sendPing();
    }
}
