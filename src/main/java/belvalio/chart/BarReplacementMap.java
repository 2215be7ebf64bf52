package belvalio.chart;

import java.util.HashMap;

import jxmlable.DontObfuscate;
import jxmlable.MapOfXmlables;

/**
 * The bars the user replaced on a chart, by graph.
 */
public class BarReplacementMap extends HashMap implements MapOfXmlables, DontObfuscate {
}
