package jalrotor;

import app.portfolio.PositionRecord;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.SwingUtilities;

/**
 * The position records of a summary mode, by conid.
 */
public class PositionRecords {
    private final Map records = new ConcurrentHashMap();

    /** The record of a conid; null when none is kept. */
    public PositionRecord find(int conId) {
        return (PositionRecord) records.get(Integer.valueOf(conId));
    }

    /**
     * Keeps a record, then hands it on (the task) on the event thread, after the updates already
     * queued there.
     */
    public void load(PositionRecord record, Runnable then) {
        records.put(Integer.valueOf(record.getConId()), record);
        SwingUtilities.invokeLater(then);
    }
}
