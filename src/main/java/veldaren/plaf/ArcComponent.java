/*
 * Paints one filled quarter-ellipse in the foreground color over a background fill, sized to the
 * whole component. The start angle given at construction picks which quadrant of the oval is
 * drawn. paintComponent places an oval twice the component size so that its center sits on one
 * corner of the component. Colors default to the ThemeManager palettes and can be read again
 * through refreshColors.
 */
package veldaren.plaf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;

public class ArcComponent extends JComponent implements ArcOrientation
{
  private final static int ARC_EXTENT = 90;

  public final static int ANGLE_RIGHT = 0;
  public final static int ANGLE_UP = ARC_EXTENT;
  public final static int ANGLE_LEFT = ANGLE_UP * 2;
  public final static int ANGLE_DOWN = ANGLE_UP * 3;

  /**
   * Start angle for fillArc, in degrees counterclockwise from three o'clock. Only the four ANGLE_
   * values get a matching box placement; any other value is placed as for ANGLE_DOWN.
   */
  protected final int startAngle;

  //---------------------------------------------------------------------------

  public ArcComponent(int arcAngle)
  {
    this(arcAngle, new Dimension(0, 0));
  }

  //---------------------------------------------------------------------------

  public ArcComponent(int arcAngle, int width, int height)
  {
    this(arcAngle, new Dimension(width, height));
  }

  //---------------------------------------------------------------------------

  public ArcComponent(int arcAngle, Dimension size)
  {
    // The background comes from the base palette and the arc color from the control palette;
    // refreshColors reads the same two values again.
    this(arcAngle,  ThemeManager.getBasePalette().getBackground(),
         ThemeManager.getControlPalette().getBackground(), size);
  }

  //---------------------------------------------------------------------------

  public ArcComponent(int arcAngle, Color back, Color fore, int width, int height)
  {
    this(arcAngle, back, fore, new Dimension(width, height));
  }

  //---------------------------------------------------------------------------

  public ArcComponent(int arcAngle, Color back, Color fore, Dimension size)
  {
    super();
    startAngle = arcAngle;
    setBackground(back);
    setForeground(fore);
    setPreferredSize(size);
    // Opaque by default, so paintComponent fills the background before drawing the arc.
    setOpaque(true);
  }

  //---------------------------------------------------------------------------

  public void refreshColors()
  {
    setBackground(ThemeManager.getBasePalette().getBackground());
    setForeground(ThemeManager.getControlPalette().getBackground());
  }

  //---------------------------------------------------------------------------

  @Override
  protected void paintComponent(Graphics g)
  {
    Color clr = g.getColor();
    int w = getWidth();
    int h = getHeight();
    int arcL, arcT;

    // The arc's bounding box is twice the component size, shifted so the
    // filled quadrant covers the component.
    if (isUpOrLeft())
    {
      arcL = 0;
    }
    else
    {
      arcL = -w;
    }
    if (isUpOrRight())
    {
      arcT = 0;
    }
    else
    {
      arcT = -h;
    }
    if (isOpaque())
    {
      g.setColor(getBackground());
      g.fillRect(0, 0, w, h);
    }
    g.setColor(getForeground());
    ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                     RenderingHints.VALUE_ANTIALIAS_ON);
    // Example: a 40x30 component with ANGLE_UP gets box (0,0,80,60), whose center (40,30) is the
    // bottom-right corner. The slice from 90 to 180 degrees fills everything inside the curve,
    // leaving only the top-left corner in the background color.
    g.fillArc(arcL, arcT, 2 * w, 2 * h, startAngle, ARC_EXTENT);
    ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                     RenderingHints.VALUE_ANTIALIAS_DEFAULT);
    // Restores the caller's color; antialiasing was already set back to the default above.
    g.setColor(clr);
  }

  //---------------------------------------------------------------------------

  private boolean isUpOrRight()
  {
    return startAngle == ANGLE_UP || startAngle == ANGLE_RIGHT;
  }

  //---------------------------------------------------------------------------

  private boolean isUpOrLeft()
  {
    return startAngle == ANGLE_UP || startAngle == ANGLE_LEFT;
  }
}
