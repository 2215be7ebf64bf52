package jclient;

/**
 * The session's connection state as a workspace or settings switch takes the windows off it and
 * back: going down and up again is the session's setConnected, which tells its connection listeners.
 */
public class ConnectionManager {
    private final AppContext context;
    private final Listener listener = new Listener();

    ConnectionManager(AppContext context) {
        this.context = context;
    }

    public Listener getListener() {
        return listener;
    }

    public void setActive(boolean active) {
        context.setConnected(active);
    }

    public class Listener {
        public void onConnected() {
            context.setConnected(true);
        }

        public void onDisconnected() {
            context.setConnected(false);
        }
    }
}
