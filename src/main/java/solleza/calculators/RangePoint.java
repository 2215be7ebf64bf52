/*
 * A data point with a time and a high and low value.
 */
package solleza.calculators;

import solleza.data.DataPoint;

public interface RangePoint extends DataPoint {
   long getTime();

   double getHigh();

   double getLow();
}
