package belvalio.chart;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

/**
 * The text annotations of one chart.
 */
public class TwsListOfTextAnnotations extends ArrayList implements ListOfXmlables, DontObfuscate {

    public Class getItemClass() {
        return TwsTextAnnotation.class;
    }

    /**
     * @return a new list holding copies of the annotations
     */
    public TwsListOfTextAnnotations copy() {
        TwsListOfTextAnnotations result = new TwsListOfTextAnnotations();
        for (Iterator it = iterator(); it.hasNext();) {
            result.add(((TwsTextAnnotation) it.next()).copy());
        }
        return result;
    }

    /**
     * @return the annotations whose anchor lies in the given data area
     */
    public TwsListOfTextAnnotations findIn(Rectangle2D area) {
        TwsListOfTextAnnotations result = new TwsListOfTextAnnotations();
        for (Iterator it = iterator(); it.hasNext();) {
            TwsTextAnnotation annotation = (TwsTextAnnotation) it.next();
            if (area.contains(annotation.getX(), annotation.getY())) {
                result.add(annotation);
            }
        }
        return result;
    }
}
