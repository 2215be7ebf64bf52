package solleza.calculators;

import solleza.data.OhlcData;

/** The negative side: each leg's bar as of the time. */
public class LowSelector extends PointSelector {
   public OhlcData select(CalculatorSeries series, long time) {
      return (OhlcData) series.getPoint(time);
   }

   public int getSide() {
      return 2;
   }
}
