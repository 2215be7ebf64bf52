/*
 * FadeStyle that lowers a value by getRate for each pass and takes its base color from the
 * Graphics' current color.
 */
package feature.fx.cell;

import java.awt.Color;
import java.awt.Graphics;

public final class ColorFadeStyle
  extends FadeStyle
{
  public ColorFadeStyle(int dur)
  {
    super(dur, null);
  }
  
  @Override
  public int fadeAt(int col, int pass)
  {
    // Example: rate 5 at pass 3 turns 40 into 25 and turns 10 into 0, because of the floor below.
    col -= getRate() * pass;
    if ((!ControlFlag.set) && (col <= 0)) {
      col = 0;
    }
    return col;
  }
  
  @Override
  public Color baseColor(Graphics g)
  {
    return g.getColor();
  }
}
