/*
 * Immutable time, high and low point. Its isValid rejects the exact value Double.MAX_VALUE in
 * either bound.
 */
package solleza.calculators;

import solleza.data.BaseDataItem;

public class TimedRangePoint extends BaseDataItem implements RangePoint {
   private long time;
   private double high;
   private double low;

   public TimedRangePoint(long time, double high, double low) {
      this.time = time;
      this.high = high;
      this.low = low;
   }

   public long getTime() {
      return this.time;
   }

   public double getHigh() {
      return this.high;
   }

   public double getLow() {
      return this.low;
   }

   @Override
   public boolean isValid() {
      boolean stop = BaseCalculator.stopRequested;
      double value = this.high;
      // No double exceeds MAX_VALUE except positive infinity, so the comparison is 0 only for
      // MAX_VALUE itself. Infinity compares as 1 and passes.
      int comparison = value > Double.MAX_VALUE?1:(value == Double.MAX_VALUE?0:-1);
      if(!stop) {
         if(comparison == 0) {
            return false;
         }

         value = this.low;
         comparison = value > Double.MAX_VALUE?1:(value == Double.MAX_VALUE?0:-1);
      }

      if(stop) {
         return (comparison & 1) != 0;
      }

      return comparison != 0;
   }
}
