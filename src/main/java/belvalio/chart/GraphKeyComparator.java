/*
 * Sorts graph keys by the rank of the graph each key maps to, then by key name, then by key id.
 */
package belvalio.chart;

import java.util.Comparator;

/**
 * Orders the keys of a chart's graphs: the primary graph first, then main graphs before added
 * ones, then by name.
 */
public class GraphKeyComparator implements Comparator {

    private final TwsGraphSettingsMap graphs;

    public GraphKeyComparator(TwsGraphSettingsMap graphs) {
        this.graphs = graphs;
    }

    public int compare(Object o1, Object o2) {
        GraphKey k1 = (GraphKey) o1;
        GraphKey k2 = (GraphKey) o2;
        TwsGraphSettings g1 = graphs.getGraph(k1);
        TwsGraphSettings g2 = graphs.getGraph(k2);
        if (g1 != null && g2 != null) {
            int result = rank(g1) - rank(g2);
            if (result != 0) {
                return result;
            }
        } else if (g1 != g2) {
            return g1 == null ? 1 : -1;
        }
        int result = String.valueOf(k1.getName()).compareTo(String.valueOf(k2.getName()));
        // Equal names fall back to the id order, which agrees with GraphKey equality.
        return result != 0 ? result : k1.compareTo(k2);
    }

    private int rank(TwsGraphSettings graph) {
        // The primary graph ranks 0, main graphs 1, indicators 3 and other graphs 2. For example,
        // an indicator against a main graph gives 3 - 1 = 2, so the main graph sorts first.
        if (graph == graphs.getPrimaryGraph()) {
            return 0;
        }
        if (graph.isMain()) {
            return 1;
        }
        return graph.isIndicator() ? 3 : 2;
    }
}
