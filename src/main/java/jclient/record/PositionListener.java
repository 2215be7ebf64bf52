package jclient.record;

/**
 * Brought up to date by its refresh timer.
 */
public interface PositionListener {

    void refresh();

    static void refresh(PositionListener listener) {
        listener.refresh();
    }
}
