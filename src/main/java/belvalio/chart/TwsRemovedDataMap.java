package belvalio.chart;

import java.util.HashMap;

import jxmlable.DontObfuscate;
import jxmlable.MapOfXmlables;

/**
 * The bars the user removed from a chart, by graph.
 */
public class TwsRemovedDataMap extends HashMap implements MapOfXmlables, DontObfuscate {
}
