/*
 * Accepts graphs whose subplot equals the given name, compared with StringUtils.areEqual. A graph
 * must then also pass the chained filter, if there is one.
 */
package belvalio.chart;

import jutils.StringUtils;

/**
 * Selects the graphs drawn in one subplot.
 */
public class SubplotFilter extends GraphFilter {

    private final String subplot;

    public SubplotFilter(String subplot, GraphFilter next) {
        super(next);
        this.subplot = subplot;
    }

    protected boolean matches(TwsGraphSettings graph) {
        return StringUtils.areEqual(subplot, graph.getSubplot());
    }
}
