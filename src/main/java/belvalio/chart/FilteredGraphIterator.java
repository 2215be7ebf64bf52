/*
 * Looks one graph ahead through a chart's graph map, skipping the graphs the filter rejects. A
 * null filter accepts every graph.
 */
package belvalio.chart;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks over the graphs of a chart that pass a filter.
 */
public class FilteredGraphIterator extends GraphIterator {

    private final Iterator values;
    private final GraphFilter filter;
    private TwsGraphSettings pending;

    public FilteredGraphIterator(TwsGraphSettingsMap graphs, GraphFilter filter) {
        this.values = graphs.values().iterator();
        this.filter = filter;
    }

    public boolean hasNext() {
        // A graph that is already pending is kept, so calling hasNext twice in a row does not skip
        // a graph.
        while (pending == null && values.hasNext()) {
            TwsGraphSettings graph = (TwsGraphSettings) values.next();
            if (filter == null || filter.accept(graph)) {
                pending = graph;
            }
        }
        return pending != null;
    }

    public TwsGraphSettings next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        TwsGraphSettings result = pending;
        // Clearing the pending graph lets the next hasNext look ahead again.
        pending = null;
        return result;
    }

    public void remove() {
        // After a look-ahead, the underlying iterator sits past the graph last returned, so
        // removing then would drop the wrong graph.
        if (pending != null) {
            throw new IllegalStateException("remove() cannot follow hasNext() that looked ahead");
        }
        values.remove();
    }
}
