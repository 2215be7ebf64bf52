/*
 * Key for one pre-query slot, made of a cache entry and a start date. Outside bypass mode, keys
 * are equal when they hold the same entry object and equal dates, so CachedQueryManager's maps
 * merge queries for one graph and date. hashCode combines the entry's hash with the date's hash.
 */
package cybezo.data.cache;

import java.util.Date;

class PreQueryKey {
  final CacheEntry graph;
  final Date date;
  
  PreQueryKey(CacheEntry graph, Date date) {
    super();
    this.graph = graph;
    this.date = date;
  }
  
  /*
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj) {
    boolean bypass = CacheFlags.bypass;
    // Outside bypass mode, the identity, null and type checks return early. Past them, the graph
    // is compared by reference and the date with equals.
    if (!bypass && obj == this) {
      return true;
    }
    if (!bypass && obj == null) {
      return false;
    }
    if (!bypass && !(obj instanceof PreQueryKey)) {
      return false;
    }
    
    PreQueryKey otherKey = (PreQueryKey)obj;
    return (bypass || otherKey.graph == graph) && otherKey.date.equals(date);
  }

  /*
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    return 37 * graph.hashCode() + date.hashCode();
  }
}
