package solleza.settings;

/**
 * A length of time in milliseconds.
 */
public class TimeSpan
{
  private final long millis;

  public TimeSpan(long millis)
  {
    this.millis = millis;
  }

  public long getMillis()
  {
    return millis;
  }
}
