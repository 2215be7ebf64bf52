package belvalio.chart;

/**
 * Walks over graphs of a chart; the graph last returned can be removed from the chart.
 */
public abstract class GraphIterator {

    public abstract boolean hasNext();

    public abstract TwsGraphSettings next();

    /**
     * Removes the graph last returned by next from the chart.
     */
    public abstract void remove();

    /**
     * Removes every graph still to come.
     */
    public void removeAll() {
        while (hasNext()) {
            next();
            remove();
        }
    }
}
