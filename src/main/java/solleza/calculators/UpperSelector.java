package solleza.calculators;

/** The upper band's side: each leg's point at the time. */
public class UpperSelector extends ValueSelector {
   public RangePoint select(CalculatorSeries series, long time) {
      return (RangePoint) series.getPointAt(time);
   }
}
