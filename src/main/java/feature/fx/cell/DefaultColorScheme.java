/*
 * Supplies the ColorModel's default primary and secondary colors through getDefaultPrimary and
 * getDefaultSecondary.
 */
package feature.fx.cell;

import java.awt.Color;

class DefaultColorScheme
  extends ColorScheme
{
  @Override
  public Color primaryColor(ColorModel colors)
  {
    return colors.getDefaultPrimary();
  }
  
  @Override
  public Color secondaryColor(ColorModel colors)
  {
    return colors.getDefaultSecondary();
  }
}
