package belvalio.chart;

/**
 * Selects the main graphs of a chart.
 */
public class PrimaryGraphFilter extends GraphFilter {

    protected boolean matches(TwsGraphSettings graph) {
        return graph.isMain();
    }
}
