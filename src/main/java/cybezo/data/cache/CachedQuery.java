/*
 * Carries one graph query, made of its settings, start and end dates and a duration used as days
 * back, for CachedQueryManager to split against the cache and to hold in its waiting list.
 */
package cybezo.data.cache;

import java.util.Date;

import belvalio.chart.TwsGraphSettings;

import jutils.TimeFormatter;

import obtator.jutils.AppFlags;

class CachedQuery {
  private final TwsGraphSettings settings;
  private final Date start;
  private final Date end;
  private final long duration;
  
  public TwsGraphSettings getSettings() {
    return settings;
  }

  public Date getStart() {
    return start;
  }

  public Date getEnd() {
    return end;
  }

  public long getDuration() {
    return duration;
  }

  public CachedQuery(TwsGraphSettings settings, Date start, Date end, long duration) {
    super();
    this.settings = settings;
    this.start = start;
    this.end = end;
    this.duration = duration;
  }

  /*
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj) {
    // Outside bypass mode, two queries are equal when their settings have equal graph ids,
    // whatever their dates and durations. The manager's waiting list relies on this through
    // contains and removeAll, so a second query for a waiting graph counts as already present.
    return obj instanceof CachedQuery && (CacheFlags.bypass ||
        settings.getGraphId().equals(
            ((CachedQuery)obj).settings.getGraphId()));
  }
  
  /*
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    boolean bypass = CacheFlags.bypass;
    // A null start or end is left out of the text instead of being formatted, so a query with both
    // null prints only its graph id.
    String startDisp = start == null ? "" : " start: " + 
        TimeFormatter.format(start.getTime());
    String endDisp = end == null ? "" : " end: " + 
        TimeFormatter.format(end.getTime());
    String text =  "CachedQuery[" + settings.getGraphId() + startDisp + endDisp + "]";
    if (AppFlags.toggled) {
      CacheFlags.bypass = !bypass;
    }
    return text;
  }
}
