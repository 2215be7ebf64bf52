package portfolio;

import app.portfolio.PositionRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the position records of a snapshot of the trades, one a contract, in the order given.
 */
public class SnapshotSink {
    private final List records = new ArrayList();

    public void add(PositionRecord record) {
        records.add(record);
    }
}
