package solleza;

import belvalio.chart.TwsGraphSettings;

public class GraphSettingsUtil {

  /** The code a graph's type looks its graphs up under (GraphType.getLookupCodes): the graph's code. */
  public static String getParameterSource(TwsGraphSettings graph) {
    return graph.getCode();
  }
}
