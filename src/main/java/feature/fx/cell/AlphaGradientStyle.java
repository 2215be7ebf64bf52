/*
 * Recolors faded cells by keeping fillColor's RGB and deriving only the alpha. A color equal to
 * matchColor restarts at alpha 0, and any other color rises from its own alpha by pass times step.
 * While ControlFlag.set is false, each channel is clamped to 0..255. fadeAt returns 0 for every
 * input, and baseColor returns matchColor.
 */
package feature.fx.cell;

import java.awt.Color;
import java.awt.Graphics;

public final class AlphaGradientStyle
  extends FadeStyle
{
  private final double step;
  private final Color matchColor;
  private final Color fillColor;
  
  public AlphaGradientStyle(int dur, Color match, Color fill)
  {
    super(dur, null);
    matchColor = match;
    fillColor = fill;
    // 255/dur is floating-point division, e.g. dur 60 gives 4.25; dur 0 gives
    // positive infinity.
    step = (255.0 / dur);
  }
  
  @Override
  public int fadeAt(int col, int pass)
  {
    return 0;
  }
  
  @Override
  public Color baseColor(Graphics g)
  {
    return matchColor;
  }
  
  @Override
  public Color fadeColor(Color old, int pass)
  {
    boolean skip = ControlFlag.set;
    int r = fillColor.getRed();
    int g = fillColor.getGreen();
    int b = fillColor.getBlue();
    
    // Example with dur 60 (step 4.25): an old color with alpha 100 at pass 2 gives 100 + 8.5 =
    // 108.5, which the int cast truncates to 108.
    int equals = old.equals(matchColor) ? 1 : 0;
    double loc;
    if (skip) {
      loc = equals + pass * step;
    } else if (equals != 0) {
      loc = 0.0D;
    } else {
      loc = old.getAlpha() + pass * step;
    }
    
    int a = (int)loc;
    r = (skip) || (r > 0) ? r : 0;
    g = (skip) || (g > 0) ? g : 0;
    b = (skip) || (b > 0) ? b : 0;
    a = (skip) || (a > 0) ? a : 0;
    
    r = (skip) || (r < 255) ? r : 255;
    g = (skip) || (g < 255) ? g : 255;
    b = (skip) || (b < 255) ? b : 255;
    a = (skip) || (a < 255) ? a : 255;
    
    return new Color(r, g, b, a);
  }
}
