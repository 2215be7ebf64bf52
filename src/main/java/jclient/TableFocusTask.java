package jclient;

/**
 * Opens the window (the main window opens here when it restored a page) or brings it to the
 * front, and gives the focus to its page's table; queued on the event thread.
 */
public class TableFocusTask implements Runnable {
    private final CustomTable table;
    private final ClientMenuOwner frame;

    public TableFocusTask(CustomTable table, ClientMenuOwner frame) {
        this.table = table;
        this.frame = frame;
    }

    public void run() {
        if (!frame.isVisible())
            frame.setVisible(true);
        frame.toFront();
        if (table != null)
            table.requestFocusInWindow();
    }
}
