package belvalio.chart;

import jxmlable.DontObfuscate;
import jxmlable.Xmlable;

/**
 * The key a graph is stored under in its chart: an id that tells the graph apart from the
 * chart's other graphs, and the name it is shown under. Keys are equal when their ids are.
 */
public class GraphKey implements Xmlable, DontObfuscate, Comparable {

    /** The key of no graph */
    public static final GraphKey NULL = new GraphKey("", "");

    private String m_id;
    private String m_name;

    private GraphKey() {
    }

    public GraphKey(String id, String name) {
        m_id = id;
        m_name = name;
    }

    /**
     * @return the key the graph is stored under
     */
    public GraphKey(TwsGraphSettings graph) {
        this(graph.getKey().getId(), graph.getKey().getName());
    }

    public String getId() {
        return m_id;
    }

    public String getName() {
        return m_name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GraphKey && String.valueOf(m_id).equals(String.valueOf(((GraphKey) o).m_id));
    }

    @Override
    public int hashCode() {
        return String.valueOf(m_id).hashCode();
    }

    public int compareTo(Object o) {
        return String.valueOf(m_id).compareTo(String.valueOf(((GraphKey) o).m_id));
    }

    @Override
    public String toString() {
        return m_id;
    }
}
