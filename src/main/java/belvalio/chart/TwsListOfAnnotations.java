package belvalio.chart;

import java.util.ArrayList;
import java.util.Iterator;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

/**
 * The trend line annotations of one chart, or of one symbol in the shared store.
 */
public class TwsListOfAnnotations extends ArrayList implements ListOfXmlables, DontObfuscate {

    public Class getItemClass() {
        return TwsChartAnnotation.class;
    }

    /**
     * @return a new list holding copies of the annotations
     */
    public TwsListOfAnnotations copy() {
        TwsListOfAnnotations result = new TwsListOfAnnotations();
        for (Iterator it = iterator(); it.hasNext();) {
            result.add(((TwsChartAnnotation) it.next()).copy());
        }
        return result;
    }
}
