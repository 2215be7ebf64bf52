package feature.fx.cell;

import java.awt.Color;

/** Picks the primary and secondary colours of a cell from its colour model. */
public abstract class ColorScheme
{
  public abstract Color primaryColor(ColorModel colors);

  public abstract Color secondaryColor(ColorModel colors);
}
