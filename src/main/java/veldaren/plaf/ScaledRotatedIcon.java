/*
 * Builds the icon image once, at construction. It draws the 32-pixel icon from IconRegistry onto a
 * 32x32 ARGB buffer, rotated about its center according to a rotation code, then scales that
 * buffer to a square of the requested size. paintIcon only draws the cached image, so rotation and
 * scaling are paid for once per instance. The static factories fix the size at 12, 16, 20 or 32
 * pixels. The small factory hands rotation 5 to DescendingLinesIcon, which draws lines over the
 * same image.
 */
package veldaren.plaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.Icon;

import trader.common.IconRegistry;

public class ScaledRotatedIcon implements Icon
{
  // Icon sizes
  private static final int SMALL_SIZE = 12;
  private static final int MEDIUM_SIZE = 16;
  private static final int LARGE_SIZE = 20;
  private static final int HUGE_SIZE = 32;

  private final int size;
  private final int rotation;
  private BufferedImage image;

  //---------------------------------------------------------------------------

  public static Icon createSmallRotated(int rotation)
  {
    // Only rotation 5 at small size gets the descending-lines overlay; every other code and every
    // other size gives the plain rotated image.
    if (rotation == 5)
      return new DescendingLinesIcon();
    else
      return new ScaledRotatedIcon(SMALL_SIZE, rotation);
  }

  //---------------------------------------------------------------------------

  public static Icon createBlackIcon()
  {
    return new Easing(Color.black, null);
  }

  //---------------------------------------------------------------------------

  public static Icon createMediumIcon(int rotation)
  {
    return new ScaledRotatedIcon(MEDIUM_SIZE, rotation);
  }

  //---------------------------------------------------------------------------

  public static Icon createLargeIcon(int rotation)
  {
    return new ScaledRotatedIcon(LARGE_SIZE, rotation);
  }

  //---------------------------------------------------------------------------

  public static Icon createHugeIcon(int rotation)
  {
    return new ScaledRotatedIcon(HUGE_SIZE, rotation);
  }

  //---------------------------------------------------------------------------

  @Override
  public int getIconHeight()
  {
    return size;
  }

  //---------------------------------------------------------------------------

  @Override
  public int getIconWidth()
  {
    return size;
  }

  //---------------------------------------------------------------------------

  ScaledRotatedIcon(int size, int rotation)
  {
    this.size = size;
    this.rotation = rotation;

    // Create the source image, rotated around its center
    BufferedImage tempImage = new BufferedImage(HUGE_SIZE, HUGE_SIZE,
      BufferedImage.TYPE_4BYTE_ABGR);

    RenderingHints rh = new RenderingHints(RenderingHints.KEY_ANTIALIASING,
      RenderingHints.VALUE_ANTIALIAS_ON);
    rh.put(RenderingHints.KEY_ALPHA_INTERPOLATION,
      RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
    rh.put(RenderingHints.KEY_COLOR_RENDERING,
      RenderingHints.VALUE_COLOR_RENDER_QUALITY);
    rh.put(RenderingHints.KEY_INTERPOLATION,
      RenderingHints.VALUE_INTERPOLATION_BICUBIC);
    rh.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
    rh.put(RenderingHints.KEY_STROKE_CONTROL,
      RenderingHints.VALUE_STROKE_PURE);
    rh.put(RenderingHints.KEY_TEXT_ANTIALIASING,
      RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

    Graphics2D g2d = tempImage.createGraphics();
    g2d.setRenderingHints(rh);

    // The codes map to radians: 1 turns by 0.5 (about 29 degrees), 7 by 1.0 (about 57 degrees) and
    // 5 by -0.5. Positive angles turn clockwise on screen because y grows downward. Any other code
    // draws unrotated, and rotated corners that leave the 32x32 buffer are clipped.
    if (rotation == 1)
    {
      g2d.rotate(0.5, HUGE_SIZE / 2, HUGE_SIZE / 2);
    }
    else if (rotation == 7)
    {
      g2d.rotate(1.0, HUGE_SIZE / 2, HUGE_SIZE / 2);
    }
    else if (rotation == 5)
    {
      g2d.rotate(-0.5, HUGE_SIZE / 2, HUGE_SIZE / 2);
    }

    // The registry is always asked for the 32-pixel icon; smaller sizes come from scaling it, not
    // from smaller source images.
    Image bufImage = IconRegistry.getIcon(HUGE_SIZE).getImage();
    g2d.drawImage(bufImage, 0, 0, null);
    g2d.dispose();

    // Create correct sized image
    image = new BufferedImage(size, size, BufferedImage.TYPE_4BYTE_ABGR);
    g2d = image.createGraphics();
    g2d.setRenderingHints(rh);
    // The whole 32x32 buffer is scaled into size x size, for example by a factor of 0.375 for 12
    // pixels. The bicubic interpolation hint set above governs this step.
    g2d.drawImage(tempImage, 0, 0, size, size, null);
    g2d.dispose();
  }

  //---------------------------------------------------------------------------

  public void paintIcon(Component c, Graphics g, int x, int y)
  {
    g.drawImage(image, x, y, c);
  }
}
