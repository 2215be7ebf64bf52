package solleza.settings;

import java.util.List;

import solleza.data.TickUnitType;

/**
 * The bar sizes a chart may use over a time period.
 */
public class BarSizeOptions
{
  /** The bar sizes from the period's shortest to its longest, as BarSizes lists them. */
  public static List forPeriod(int length, TickUnitType unit)
  {
    TimePeriod period = TimePeriod.of(length, unit);
    return BarSizes.range(period.getMinBarSize(), period.getMaxBarSize());
  }
}
