package solleza.calculators;

/** The lower band's side: each leg's point as of the time. */
public class LowerSelector extends ValueSelector {
   public RangePoint select(CalculatorSeries series, long time) {
      return (RangePoint) series.getPoint(time);
   }
}
