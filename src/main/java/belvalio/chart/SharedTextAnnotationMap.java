package belvalio.chart;

import java.util.HashMap;
import java.util.Iterator;

import jxmlable.DontObfuscate;
import jxmlable.MapOfXmlables;

/**
 * The text annotations that charts share, one list per primary graph name.
 */
public class SharedTextAnnotationMap extends HashMap implements MapOfXmlables, DontObfuscate {

    /**
     * @return the list stored under the name, created and stored on first use
     */
    public TwsListOfTextAnnotations getList(String name) {
        TwsListOfTextAnnotations list = (TwsListOfTextAnnotations) get(name);
        if (list == null) {
            list = new TwsListOfTextAnnotations();
            put(name, list);
        }
        return list;
    }

    /**
     * Drops the names whose list is empty.
     */
    public void flush() {
        for (Iterator it = values().iterator(); it.hasNext();) {
            TwsListOfTextAnnotations list = (TwsListOfTextAnnotations) it.next();
            if (list == null || list.isEmpty()) {
                it.remove();
            }
        }
    }
}
