package solleza.settings;

/**
 * Reads a bar size typed as text.
 */
public class BarSizeParser
{
  public static BarSize parse(String text)
  {
    return BarSizes.parse(text);
  }
}
