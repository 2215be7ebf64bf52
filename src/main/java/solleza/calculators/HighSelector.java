package solleza.calculators;

import solleza.data.OhlcData;

/** The positive side: each leg's bar at the time. */
public class HighSelector extends PointSelector {
   public OhlcData select(CalculatorSeries series, long time) {
      return (OhlcData) series.getPointAt(time);
   }

   public int getSide() {
      return 1;
   }
}
