package belvalio.chart;

import jutils.StringUtils;

/**
 * Describes a graph to the chart that draws it: the plot it is drawn in, what identifies it
 * among the chart's graphs, the types of data it shows, and its label.
 */
public class GraphDescriptor {

    private final String name;

    public GraphDescriptor(String name) {
        this.name = name;
    }

    /**
     * @return the name of the plot the graph is drawn in
     */
    public String getName() {
        return name;
    }

    public String[] getIdentifiers(TwsGraphSettings graph) {
        return new String[] {graph.getIdentity()};
    }

    /**
     * @return the data type of the graph, then its graph type
     */
    public String[] getTypes(TwsGraphSettings graph) {
        return new String[] {graph.getDataType().getName(), graph.getGraphType().getKey()};
    }

    public String getLabel(TwsGraphSettings graph) {
        return StringUtils.isNotEmpty(graph.getTitle()) ? graph.getTitle() : graph.getDescription();
    }
}
