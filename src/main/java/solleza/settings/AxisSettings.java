package solleza.settings;

/**
 * Settings of a value axis: whether its numbers follow the contract's price format.
 */
public class AxisSettings
{
  private boolean contractFormat;

  public boolean usesContractFormat()
  {
    return contractFormat;
  }
}
