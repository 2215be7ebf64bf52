package belvalio.chart;

/**
 * The filters that split a chart's graphs into those that follow the chart's security and those
 * that keep a contract of their own (pinned graphs and index comparisons).
 */
public class GraphFilters {

    public static final GraphFilter CONTRACT_DEPENDENT = new GraphFilter() {
        protected boolean matches(TwsGraphSettings graph) {
            return !graph.isPinned() && !graph.isIndexComparison();
        }
    };

    public static final GraphFilter CONTRACT_INDEPENDENT = new GraphFilter() {
        protected boolean matches(TwsGraphSettings graph) {
            return !CONTRACT_DEPENDENT.accept(graph);
        }
    };
}
