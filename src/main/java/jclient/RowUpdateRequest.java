package jclient;

/** A row to be put under its key into a target, on the event thread (RowUpdater does it). */
public class RowUpdateRequest {
    /** What takes a row under a key (a page's table, say). */
    public interface Target {
        void update(Object key, RowContext row);
    }

    public Object row;
    public final Object key;
    public final Target target;

    public RowUpdateRequest(Object key, Target target, Object row) {
        this.key = key;
        this.target = target;
        this.row = row;
    }

    /** Puts the row into the target on the event thread. */
    public void post() {
        javax.swing.SwingUtilities.invokeLater(new RowUpdater(this));
    }
}
