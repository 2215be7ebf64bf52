/*
 * Each unit holds its fixed length in milliseconds; a week is seven days' worth.
 */
package solleza.settings;

/**
 * Calendar units of a duration.
 */
public enum DurationUnit
{
  DAY(86400000L), WEEK(604800000L);

  private final long millis;

  DurationUnit(long millis)
  {
    this.millis = millis;
  }

  public long toMillis()
  {
    return millis;
  }
}
