package cybezo.data.series;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jfree.data.general.DatasetChangeEvent;
import org.jfree.data.general.DatasetChangeListener;

/**
 * Listens to the datasets of a plot and passes their changes on to its own listeners (the chart
 * that redraws). While suspended, changes are not passed on. datasetChanged(null) asks the
 * listeners to refresh without a particular change.
 */
public class SeriesChangeRelay implements DatasetChangeListener {
    private final List<DatasetChangeListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean suspended;

    public SeriesChangeRelay(DatasetChangeListener target) {
        listeners.add(target);
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    public void datasetChanged(DatasetChangeEvent event) {
        if (suspended) {
            return;
        }
        for (DatasetChangeListener listener : listeners) {
            listener.datasetChanged(event);
        }
    }
}
