package solleza.indicator;

import belvalio.chart.GraphKey;
import belvalio.chart.TwsGraphSettings;

/**
 * The definition of a custom graph: the key and the source value its settings give it. Custom
 * graphs are the user's own, so their series may be restyled.
 */
public class IndicatorDefinition {
    private final boolean editable = true;

    public boolean isEditable() {
        return editable;
    }

    public GraphKey createKey(TwsGraphSettings graph) {
        return graph.getKey();
    }

    /** The source the graph's data is asked under: its code. */
    public String createValue(TwsGraphSettings graph) {
        return graph.getCode();
    }
}
