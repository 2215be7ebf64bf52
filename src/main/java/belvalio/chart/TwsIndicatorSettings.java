package belvalio.chart;

import jxmlable.DontObfuscate;
import jxmlable.Xmlable;

/**
 * The parameters of an indicator graph, as the indicator's handler loads and validates them.
 */
public class TwsIndicatorSettings implements Xmlable, DontObfuscate {
}
