package belvalio.chart;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Observer;

import jutils.StringUtils;

import jxmlable.DontObfuscate;
import jxmlable.ListOfStrings;
import jxmlable.MapOfXmlables;

/**
 * The graphs of a chart by their keys, in the order they were added. Observers are told each
 * time a graph is put or removed.
 */
public class TwsGraphSettingsMap extends LinkedHashMap implements MapOfXmlables, DontObfuscate {

    private transient List observers;

    public TwsGraphSettings getGraph(GraphKey key) {
        return (TwsGraphSettings) get(key);
    }

    public TwsGraphSettings getSettings(GraphKey key) {
        return getGraph(key);
    }

    public TwsGraphSettings getGraphSettings(GraphKey key) {
        return getGraph(key);
    }

    public void putGraph(GraphKey key, TwsGraphSettings graph) {
        put(key, graph);
    }

    public void removeGraph(GraphKey key) {
        remove(key);
    }

    @Override
    public Object put(Object key, Object value) {
        Object result = super.put(key, value);
        fireChanged(key);
        return result;
    }

    @Override
    public Object remove(Object key) {
        Object result = super.remove(key);
        if (result != null) {
            fireChanged(key);
        }
        return result;
    }

    public void clearGraphs() {
        clear();
        fireChanged(null);
    }

    public boolean hasGraphs() {
        return !isEmpty();
    }

    /**
     * @return the graph flagged primary among the main graphs, else the first main graph, else
     *         null
     */
    public TwsGraphSettings getPrimaryGraph() {
        TwsGraphSettings first = null;
        for (Iterator it = values().iterator(); it.hasNext();) {
            TwsGraphSettings graph = (TwsGraphSettings) it.next();
            if (!graph.isMain() || graph.isIndicator()) {
                continue;
            }
            if (graph.isPrimary()) {
                return graph;
            }
            if (first == null) {
                first = graph;
            }
        }
        return first;
    }

    /**
     * @return the graph whose key bears the name, or null
     */
    public TwsGraphSettings getGraphByName(String name) {
        for (Iterator it = keySet().iterator(); it.hasNext();) {
            GraphKey key = (GraphKey) it.next();
            if (StringUtils.areEqual(key.getName(), name)) {
                return getGraph(key);
            }
        }
        return null;
    }

    /**
     * @return the codes of the list for which an index comparison graph is present
     */
    public ListOfStrings getPresentCodes(ListOfStrings codes) {
        ListOfStrings result = new ListOfStrings();
        for (Iterator it = values().iterator(); it.hasNext();) {
            TwsGraphSettings graph = (TwsGraphSettings) it.next();
            if (graph.isIndexComparison() && codes.contains(graph.getCode()) && !result.contains(graph.getCode())) {
                result.add(graph.getCode());
            }
        }
        return result;
    }

    /**
     * @return the index comparison graphs that show the index with the code, in map order
     */
    public ArrayList getGraphsForCode(String code) {
        ArrayList result = new ArrayList();
        for (Iterator it = values().iterator(); it.hasNext();) {
            TwsGraphSettings graph = (TwsGraphSettings) it.next();
            if (graph.isIndexComparison() && StringUtils.areEqual(graph.getCode(), code)) {
                result.add(graph);
            }
        }
        return result;
    }

    /**
     * @return a map holding copies of the graphs under the same keys
     */
    public TwsGraphSettingsMap deepCopy() {
        TwsGraphSettingsMap result = new TwsGraphSettingsMap();
        for (Iterator it = entrySet().iterator(); it.hasNext();) {
            java.util.Map.Entry entry = (java.util.Map.Entry) it.next();
            result.put(entry.getKey(), ((TwsGraphSettings) entry.getValue()).copy());
        }
        return result;
    }

    public void addObserver(Observer observer) {
        if (observers == null) {
            observers = new ArrayList();
        }
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void addListener(Observer observer) {
        addObserver(observer);
    }

    public void removeObserver(Observer observer) {
        if (observers != null) {
            observers.remove(observer);
        }
    }

    private void fireChanged(Object key) {
        if (observers == null) {
            return;
        }
        Object[] targets = observers.toArray();
        for (int i = 0; i < targets.length; i++) {
            ((Observer) targets[i]).update(null, key);
        }
    }

    /**
     * Turns the graph of the key on and tells the observers.
     */
    public void activate(GraphKey key) {
        TwsGraphSettings graph = getGraph(key);
        if (graph != null) {
            graph.setActive(true);
            fireChanged(key);
        }
    }

    /**
     * @return the first index comparison graph that shows the index with the code, or null
     */
    public TwsGraphSettings findByCode(String code) {
        ArrayList graphs = getGraphsForCode(code);
        return graphs.isEmpty() ? null : (TwsGraphSettings) graphs.get(0);
    }
}
