package jclient;

/**
 * Brings the window to the front and gives the focus to its page's table; queued on the event
 * thread once the window is open.
 */
public class TableFocusTask implements Runnable {
    private final CustomTable table;
    private final ClientMenuOwner frame;

    public TableFocusTask(CustomTable table, ClientMenuOwner frame) {
        this.table = table;
        this.frame = frame;
    }

    public void run() {
        frame.toFront();
        if (table != null)
            table.requestFocusInWindow();
    }
}
