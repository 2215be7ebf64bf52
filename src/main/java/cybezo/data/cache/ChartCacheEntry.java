/*
 * Cache entry that also keeps the ChartBridge it was made for. Outside bypass mode, two such
 * entries are equal only when they hold the very same chart object.
 */
package cybezo.data.cache;

import solleza.freechartbridge.ChartBridge;

import jutils.DataSource;

public class ChartCacheEntry extends CacheEntry {
  private final ChartBridge chart;
  
  public ChartBridge getChart() {
    return chart;
  }

  public ChartCacheEntry(DataSource source,
      ChartBridge chart) {
    super(source);
    this.chart = chart;
  }
  
  /*
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ChartCacheEntry) && (CacheFlags.bypass ||
          chart == ((ChartCacheEntry)obj).chart);
  }
}
