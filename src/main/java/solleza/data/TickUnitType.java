package solleza.data;

import solleza.settings.TimePeriod;

/**
 * Units in which time periods and tick spacing are counted, from the finest to the coarsest.
 */
public enum TickUnitType
{
  SECOND("S", 1000L),
  MINUTE("min", 60000L),
  HOUR("H", 3600000L),
  TRADING_TIME("TH", 3600000L),
  DAY("D", 86400000L),
  TRADING_DAY("TD", 86400000L),
  WEEK("W", 604800000L),
  MONTH("M", 2592000000L),
  QUARTER("Q", 7776000000L),
  YEAR("Y", 31536000000L);

  public static final TickUnitType DEFAULT_UNIT = DAY;

  public static final TickUnitType REFERENCE_UNIT = DAY;

  private final String name;
  private final long millis;

  TickUnitType(String name, long millis)
  {
    this.name = name;
    this.millis = millis;
  }

  public String getName()
  {
    return name;
  }

  public long getMillis()
  {
    return millis;
  }

  /** The unit of the given name, or null when no unit has it. */
  public static TickUnitType fromName(String name)
  {
    if (name == null)
      return null;
    for (TickUnitType unit : values())
    {
      if (unit.name.equals(name))
        return unit;
    }
    for (TickUnitType unit : values())
    {
      if (unit.name.equalsIgnoreCase(name) || unit.name().equalsIgnoreCase(name))
        return unit;
    }
    return null;
  }

  /** Negative when this unit is finer than the other, positive when coarser. */
  public int compare(TickUnitType other)
  {
    if (millis != other.millis)
      return millis < other.millis ? -1 : 1;
    return ordinal() - other.ordinal();
  }

  /**
   * The period of the given length in the coarsest calendar unit, not finer than this one, that
   * still fits at least once into it.
   */
  public TimePeriod periodFor(long lengthMillis)
  {
    TickUnitType best = this;
    for (TickUnitType unit : values())
    {
      if (unit == TRADING_TIME || unit == TRADING_DAY)
        continue;
      if (unit.compare(this) >= 0 && unit.millis <= lengthMillis && unit.compare(best) > 0)
        best = unit;
    }
    return TimePeriod.of((int) Math.max(1L, lengthMillis / best.millis), best);
  }
}
