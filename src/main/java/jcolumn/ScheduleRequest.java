package jcolumn;

import feature.dividends.DerivedConsumer;
import feature.dividends.DerivedSchedule;

import jclient.Contract2;
import jclient.DataRow;

/**
 * Asks the dividend manager for the schedule of a row's contract; the dividends column runs it on
 * the event thread while the schedule is missing.
 */
public class ScheduleRequest implements Runnable, DerivedConsumer {
    private final DataRow row;

    ScheduleRequest(DataRow row) {
        this.row = row;
    }

    public void run() {
        Contract2 contract = row.getSnapshot();
        if (contract != null) {
            Column.getAppContext().getDividends().requestSchedule(contract, this);
        }
    }

    /** The manager keeps the schedule; the column reads it from there when the cell is drawn again. */
    public void onDerivedSchedule(DerivedSchedule schedule) {
    }
}
