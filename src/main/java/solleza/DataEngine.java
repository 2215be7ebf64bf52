package solleza;

import java.util.ArrayList;
import java.util.List;

import belvalio.chart.TwsChartSettings;

import com.ib.chart.data.ZoomableChartModel;

/**
 * The historical data requests of one chart model: the names of the requests asked for that no
 * last answer has ended yet. The history server's query message has no form in the program, so
 * a request is held here and not sent; the chart shows what has come until an answer ends it.
 */
public class DataEngine {

    private final ZoomableChartModel model;
    private final List pending = new ArrayList();
    private boolean running;

    public DataEngine(ZoomableChartModel model) {
        this.model = model;
    }

    /** Starts the chart's query: the custom period its settings hold, else its time period up to now. */
    public synchronized void start() {
        running = true;
        TwsChartSettings settings = model.getSettings();
        if (settings.hasCustomPeriod()) {
            requestRange(settings.getStartMillis(), settings.getEndMillis());
        } else {
            requestRange(model.getPeriodStart(), model.getPeriodEnd());
        }
    }

    /** Asks for the chart's own data (the primary graph's first request) from start to end. */
    public synchronized void requestRange(long start, long end) {
        String name = model.getPrimaryRequestId();
        if (name != null) {
            request(name, start, end);
        }
    }

    /** Asks for the named series from start to end; nothing is asked while the engine is stopped. */
    public synchronized void request(String name, long start, long end) {
        if (!running || start >= end || pending.contains(name)) {
            return;
        }
        pending.add(name);
    }

    /** The connection is gone: its requests died with it, and nothing is asked until start. */
    public synchronized void stop() {
        running = false;
        pending.clear();
    }

    /** Drops the requests asked for; their answers are no longer waited for. */
    public synchronized void clear() {
        pending.clear();
    }

    public synchronized boolean hasPendingRequests() {
        return !pending.isEmpty();
    }

    /** The last answer of the named request came. */
    public synchronized void onAnswered(String name) {
        pending.remove(name);
    }
}
