package feature.configure.panels.custom.driver_panels;

import ixnorel.LogLevel;

/**
 * One entry of a choice list stored as a number: the API log levels, 1 error to 5 trace.
 */
public class EnumChoice
{
  public static final EnumChoice[] LOGGING_LEVELS = {
    new EnumChoice(1), new EnumChoice(2), new EnumChoice(3), new EnumChoice(4), new EnumChoice(5)
  };

  private final int value;

  private EnumChoice(int value)
  {
    this.value = value;
  }

  /**
   * The entry of the list for the stored value, so that the list shows it selected.
   */
  public static EnumChoice of(int value)
  {
    for (int i = 0; i < LOGGING_LEVELS.length; i++)
      if (LOGGING_LEVELS[i].value == value)
        return LOGGING_LEVELS[i];
    return new EnumChoice(value);
  }

  public int getValue()
  {
    return value;
  }

  public String toString()
  {
    return LogLevel.describe(value);
  }
}
