package belvalio.chart;

import java.util.HashMap;
import java.util.Iterator;

import jxmlable.DontObfuscate;
import jxmlable.MapOfXmlables;

/**
 * The axis markers that charts share, one list per primary graph name.
 */
public class SharedMarkerMap extends HashMap implements MapOfXmlables, DontObfuscate {

    /**
     * @return the list stored under the name, created and stored on first use
     */
    public TwsListOfMarkers getList(String name) {
        TwsListOfMarkers list = (TwsListOfMarkers) get(name);
        if (list == null) {
            list = new TwsListOfMarkers();
            put(name, list);
        }
        return list;
    }

    /**
     * Drops the names whose list is empty.
     */
    public void flush() {
        for (Iterator it = values().iterator(); it.hasNext();) {
            TwsListOfMarkers list = (TwsListOfMarkers) it.next();
            if (list == null || list.isEmpty()) {
                it.remove();
            }
        }
    }
}
