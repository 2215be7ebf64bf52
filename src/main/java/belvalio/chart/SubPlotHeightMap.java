package belvalio.chart;

import java.util.HashMap;

import jxmlable.DontObfuscate;
import jxmlable.MapOfXmlables;

/**
 * The heights of a chart's subplots, by subplot name.
 */
public class SubPlotHeightMap extends HashMap implements MapOfXmlables, DontObfuscate {

    /** Height of a subplot that has none stored */
    public static final int NO_HEIGHT = -1;

    public int getHeight(String plotName) {
        Integer height = (Integer) get(plotName);
        return height == null ? NO_HEIGHT : height.intValue();
    }

    public void put(String plotName, int height) {
        put(plotName, Integer.valueOf(height));
    }
}
