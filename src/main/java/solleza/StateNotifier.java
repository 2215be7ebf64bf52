package solleza;

/**
 * Tells its listener once that the chart's primary data has closed; reset arms it again for the
 * next query.
 */
public class StateNotifier {

    private final StateListener listener;
    private boolean closed;

    public StateNotifier(StateListener listener) {
        this.listener = listener;
    }

    public void notifyClosed() {
        if (closed) {
            return;
        }
        closed = true;
        if (listener != null) {
            listener.onClosed();
        }
    }

    public void reset() {
        closed = false;
    }
}
