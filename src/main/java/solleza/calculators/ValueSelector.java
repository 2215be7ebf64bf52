package solleza.calculators;

/** Picks the high and low of a composite's leg at a time, for the autofit bands. */
public abstract class ValueSelector {
   public abstract RangePoint select(CalculatorSeries series, long time);
}
