package belvalio.chart;

import java.util.HashMap;
import java.util.Iterator;

import jxmlable.DontObfuscate;
import jxmlable.MapOfXmlables;

/**
 * The trend line annotations that charts share, one list per primary graph name.
 */
public class SharedAnnotationMap extends HashMap implements MapOfXmlables, DontObfuscate {

    /**
     * @return the list stored under the name, created and stored on first use
     */
    public TwsListOfAnnotations getList(String name) {
        TwsListOfAnnotations list = (TwsListOfAnnotations) get(name);
        if (list == null) {
            list = new TwsListOfAnnotations();
            put(name, list);
        }
        return list;
    }

    /**
     * Drops the names whose list is empty.
     */
    public void flush() {
        for (Iterator it = values().iterator(); it.hasNext();) {
            TwsListOfAnnotations list = (TwsListOfAnnotations) it.next();
            if (list == null || list.isEmpty()) {
                it.remove();
            }
        }
    }
}
