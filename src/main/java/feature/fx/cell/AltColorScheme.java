/*
 * Supplies the ColorModel's alternate primary and secondary colors through getAltPrimary and
 * getAltSecondary.
 */
package feature.fx.cell;

import java.awt.Color;

class AltColorScheme
  extends ColorScheme
{
  @Override
  public Color primaryColor(ColorModel colors)
  {
    return colors.getAltPrimary();
  }
  
  @Override
  public Color secondaryColor(ColorModel colors)
  {
    return colors.getAltSecondary();
  }
}
