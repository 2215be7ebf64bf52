/*
 * A data source type whose empty body declares no fields or methods.
 */
package solleza.twsdata;

public class ChartDataSource {
}
