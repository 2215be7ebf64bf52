package solleza.calculators;

import solleza.data.OhlcData;

/** Picks the bar of a composite's leg at a time, and the side of the composite bar made of them. */
public abstract class PointSelector {
   public abstract OhlcData select(CalculatorSeries series, long time);

   public abstract int getSide();
}
