/*
 * Describes a chart's contract and millisecond time range, which callers can set, reset, update
 * and validate.
 */
package solleza;

import jclient.Contract2;

public interface ChartState{

  Contract2 getContract();

  long getStartMillis();

  long getEndMillis();

  String getDisplayName();

  void setRange(long startMillis, long endMillis);

  void reset();

  void update();

  boolean isValid();

  boolean isReadOnly();
}
