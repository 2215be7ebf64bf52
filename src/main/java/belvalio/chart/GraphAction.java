package belvalio.chart;

/**
 * A change applied to graphs of a chart, followed by a chained further change.
 */
public abstract class GraphAction {

    private final GraphAction next;

    protected GraphAction(GraphAction next) {
        this.next = next;
    }

    public void apply(TwsGraphSettings graph) {
        change(graph);
        if (next != null) {
            next.apply(graph);
        }
    }

    protected abstract void change(TwsGraphSettings graph);
}
