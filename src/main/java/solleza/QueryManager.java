/*
 * Its constructor takes a chart controller and a chart model but stores neither.
 */
package solleza;

public class QueryManager {
  public QueryManager(ChartController controller, ChartModel model) {
  }
}
