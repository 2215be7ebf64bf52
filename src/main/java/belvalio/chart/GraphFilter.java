package belvalio.chart;

/**
 * Selects graphs of a chart. A filter can be chained to a further filter that a graph must pass
 * as well.
 */
public abstract class GraphFilter {

    private final GraphFilter next;

    protected GraphFilter() {
        this(null);
    }

    protected GraphFilter(GraphFilter next) {
        this.next = next;
    }

    /**
     * @return true if the graph passes this filter and the chained one
     */
    public boolean accept(TwsGraphSettings graph) {
        return matches(graph) && (next == null || next.accept(graph));
    }

    protected abstract boolean matches(TwsGraphSettings graph);
}
