/*
 * Adds nothing to cybezo.data.series.DataSeries, which is not solleza.data.DataSeries.
 */
package solleza.freechartbridge;

import cybezo.data.series.DataSeries;

public class Series extends DataSeries {
}
