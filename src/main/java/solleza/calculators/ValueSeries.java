/*
 * Output series that a calculator writes per timestamp, setting a value or invalidating it.
 */
package solleza.calculators;

import solleza.update.Identifiable;

public interface ValueSeries extends Identifiable {
   void invalidate(long time);

   void setValue(long time, double value);

   void resetAt(long time);

   void recalculateAt(long time);
}
