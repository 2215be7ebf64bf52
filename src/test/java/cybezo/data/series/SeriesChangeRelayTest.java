/*
 * Checks that the relay passes each dataset change on to the listener it wraps, and drops changes
 * while it is suspended.
 */
package cybezo.data.series;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.jfree.data.general.DatasetChangeEvent;
import org.jfree.data.general.DatasetChangeListener;
import org.junit.jupiter.api.Test;

class SeriesChangeRelayTest {

    @Test
    void changesArePassedOnUnlessTheRelayIsSuspended() {
        final List<DatasetChangeEvent> seen = new ArrayList<>();
        DatasetChangeListener chart = new DatasetChangeListener() {
            public void datasetChanged(DatasetChangeEvent event) {
                seen.add(event);
            }
        };
        SeriesChangeRelay relay = new SeriesChangeRelay(chart);
        // The test counts deliveries only, so the event needs no real dataset.
        DatasetChangeEvent event = new DatasetChangeEvent(this, null);

        relay.datasetChanged(event);
        assertEquals(1, seen.size());

        relay.setSuspended(true);
        relay.datasetChanged(event);
        // The count stays at 1: the suspended relay did not deliver the second event.
        assertEquals(1, seen.size());
    }
}
