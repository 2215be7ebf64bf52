/*
 * Cache entry for a bar graph, pairing a HighLowDataSeries with its chart. Outside bypass mode,
 * equality needs both the same chart, checked through ChartCacheEntry.equals, and the same series
 * object by reference. toString prefixes the series name to the base flags.
 */
package cybezo.data.cache;

import solleza.data.HighLowDataSeries;
import solleza.freechartbridge.ChartBridge;

import jutils.DataSource;

public class HighLowCacheEntry extends ChartCacheEntry {
  private final HighLowDataSeries dataSeries;
  
  public HighLowDataSeries getDataSeries() {
    return dataSeries;
  }

  public HighLowCacheEntry(DataSource source,
      HighLowDataSeries dataSeries, ChartBridge chart) {
    super(source, chart);
    this.dataSeries = dataSeries;
  }
  
  /*
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj) {
    return (obj instanceof HighLowCacheEntry) && (CacheFlags.bypass ||
          (super.equals(obj) && 
          dataSeries == ((HighLowCacheEntry)obj).dataSeries));
  }
  
  @Override
  public String toString() {
    return "BarGraph[" + dataSeries.getSeriesName() + "," +
        super.toString() + "]";
  }
}
