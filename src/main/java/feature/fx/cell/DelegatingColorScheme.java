/*
 * The primary color comes from the ColorModel's delegate primary, while the secondary color is
 * whatever the wrapped scheme returns for the same model.
 */
package feature.fx.cell;

import java.awt.Color;

class DelegatingColorScheme
  extends ColorScheme
{
  private final ColorScheme delegate;
  
  DelegatingColorScheme(ColorScheme other)
  {
    delegate = other;
  }
  
  @Override
  public Color primaryColor(ColorModel colors)
  {
    return colors.getDelegatePrimary();
  }
  
  @Override
  public Color secondaryColor(ColorModel colors)
  {
    return delegate.secondaryColor(colors);
  }
}
