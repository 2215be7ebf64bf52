package feature.fx.cell;

import java.awt.Color;
import java.awt.Graphics;

/**
 * How a changed value's highlight fades over the passes of the repaint thread: each pass takes the
 * colour a step towards the base colour.
 */
public abstract class FadeStyle
{
  private final int duration;

  /** dur is the number of passes the fade takes. */
  public FadeStyle(int dur, Object next)
  {
    this.duration = dur;
  }

  /** The amount a colour component loses per pass, so that a full 255 fades out over the duration. */
  public double getRate()
  {
    return duration <= 0 ? 255 : Math.max(1, 255.0 / duration);
  }

  /** A colour component after the given number of passes. */
  public abstract int fadeAt(int col, int pass);

  /** The colour the fade starts from. */
  public abstract Color baseColor(Graphics g);

  /** The colour after the given number of passes, each component faded by fadeAt. */
  public Color fadeColor(Color old, int pass)
  {
    return new Color(fadeAt(old.getRed(), pass), fadeAt(old.getGreen(), pass), fadeAt(old.getBlue(), pass), old.getAlpha());
  }
}
