package belvalio.chart;

/**
 * Selects the graphs added to a chart besides its main graphs.
 */
public class SecondaryGraphFilter extends GraphFilter {

    protected boolean matches(TwsGraphSettings graph) {
        return graph.isSecondary();
    }
}
