/*
 * A chainable graph action that moves each graph into one fixed subplot and then runs any next
 * action.
 */
package belvalio.chart;

/**
 * Moves graphs into another subplot.
 */
public class SetSubplotAction extends GraphAction {

    private final String subplot;

    public SetSubplotAction(String subplot, GraphAction next) {
        super(next);
        this.subplot = subplot;
    }

    protected void change(TwsGraphSettings graph) {
        graph.setSubplot(subplot);
    }
}
