package belvalio.chart;

import java.util.ArrayList;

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
     * @return a new list holding the same annotations, as TwsListOfMarkers.copy
     */
    public TwsListOfAnnotations copy() {
        TwsListOfAnnotations result = new TwsListOfAnnotations();
        result.addAll(this);
        return result;
    }
}
