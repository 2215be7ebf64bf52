/*
 * Each unit holds its length in milliseconds; the private constructor means these three constants
 * are the only instances.
 */
package solleza.settings;

/**
 * Units a time period can be counted in.
 */
public class PeriodUnit
{
  public static final PeriodUnit HOUR = new PeriodUnit(3600000L);
  public static final PeriodUnit DAY = new PeriodUnit(86400000L);
  public static final PeriodUnit WEEK = new PeriodUnit(604800000L);

  private final long millis;

  private PeriodUnit(long millis)
  {
    this.millis = millis;
  }

  public long getMillis()
  {
    return millis;
  }
}
