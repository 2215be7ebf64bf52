package solleza.settings;

/**
 * The shortest and longest time periods a chart of some kind may show. The longer maximum applies
 * where extended history is configured.
 */
public class TimePeriodLimits
{
  private final TimePeriod minPeriod;
  private final TimePeriod maxPeriod;
  private final TimePeriod extendedMaxPeriod;

  public TimePeriodLimits(TimePeriod minPeriod, TimePeriod maxPeriod, TimePeriod extendedMaxPeriod)
  {
    this.minPeriod = minPeriod;
    this.maxPeriod = maxPeriod;
    this.extendedMaxPeriod = extendedMaxPeriod;
  }

  public TimePeriod getMinTimePeriod()
  {
    return minPeriod;
  }

  public TimePeriod getMaxTimePeriod(boolean extended)
  {
    return extended ? extendedMaxPeriod : maxPeriod;
  }
}
