package solleza.settings;

import solleza.freechartbridge.BridgeSeries;

public class IndicatorSettings extends BridgeSeries
{
  private boolean customFormat;

  /** An indicator with a custom format shows its values in the window's price format. */
  public boolean usesCustomFormat()
  {
    return customFormat;
  }
}
