/*
 * Tracks one cached graph's query state. It holds a DataSource fixed at construction and a count
 * changed through increment and decrement. It also holds queried, returned and failed flags and a
 * timestamp, which CachedQueryManager sets as requests are sent and answered. copy gives a
 * field-by-field clone of the entry, as Object.clone does, so the clone shares the same source
 * reference.
 */
package cybezo.data.cache;

import jutils.DataSource;

public abstract class CacheEntry implements Cloneable {
  
  private int count = 0;

  private boolean queried = false;
  private boolean returned = false;
  private boolean failed;

  private final DataSource source;

  private long timestamp;

  public int getCount() {
    return count;
  }
  
  public boolean isActive() {
    // Outside bypass mode an entry is active while its count is positive. In bypass mode only odd
    // counts are active, so a count of 2 is inactive and 3 is active.
    return CacheFlags.bypass ? (count & 1) != 0 : (count > 0);
  }
  
  public boolean isQueried() {
    return queried;
  }
  
  public boolean isReturned() {
    return returned;
  }
  
  public boolean isFailed() {
    return failed;
  }
  
  public DataSource getSource() {
    return source;
  }
  
  public long getTimestamp() {
    return timestamp;
  }

  public void setQueried(boolean b) {
    this.queried =  b;
  }

  public void setReturned(boolean b) {
    this.returned = b;
  }
  
  public void setFailed(boolean b) {
    this.failed = b;
  }
  
  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }
  
  public CacheEntry(DataSource source) {
    super();
    this.source = source;
  }

  public void increment() {
    count += 1;
  }
  
  public void decrement() {
    // Outside bypass mode the count stops at zero: decrementing an inactive entry returns early,
    // so a decrement from 0 leaves 0 instead of going to -1.
    if (!CacheFlags.bypass && !isActive()) {
      return;
    }
    count -= 1;
  }
  
  public CacheEntry copy() {
    try {
      return (CacheEntry)super.clone();
    }
    catch (CloneNotSupportedException e) {
      return null;
    }
  }
  
  /*
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    return "q=" + queried + ",r=" + returned + ",e=" + failed;
  }

  /*
   * @see java.lang.Object#clone()
   */
  @Override
  public Object clone() throws
      CloneNotSupportedException { return copy(); }
}
