/*
 * One shared MetalButtonUI subclass for tool bar buttons; createUI returns it for every component,
 * so it keeps no per-button state. It reads UIManager defaults under the "ToolBarButton." prefix
 * and takes its colors from the ThemeManager palette of that name. update paints the background
 * and then calls paint. The text goes through paintText to paintButtonText, with a color chosen
 * from the model's state.
 */
package veldaren.plaf;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;
import javax.swing.plaf.metal.MetalButtonUI;

import obtator.veldaren.plaf.BackgroundPainter;
import obtator.veldaren.plaf.ThemePalette;

public class ToolBarButtonUI extends MetalButtonUI
{
  private final static BasicButtonUI INSTANCE = new ToolBarButtonUI();
  private static final String propertyPrefix = "ToolBarButton" + ".";

  //---------------------------------------------------------------------------

  public static ComponentUI createUI(JComponent c)
  {
    return INSTANCE;
  }

  //---------------------------------------------------------------------------

  @Override
  protected String getPropertyPrefix()
  {
    return propertyPrefix;
  }

  @Override
  public void update(Graphics g, JComponent c)
  {
    AbstractButton b = (AbstractButton) c;
    ThemePalette theme = ThemeManager.getPalette("ToolBarButton");
    if (c.isOpaque())
    {
      // The palette background fills the full bounds. BackgroundPainter is then given the area
      // inset by one pixel on each side, with the component's own background as the current color.
      g.setColor(theme.getBackground());
      g.fillRect(0, 0, c.getWidth(), c.getHeight());
      g.setColor(c.getBackground());
      BackgroundPainter.paintBackground(g, 1, 1, c.getWidth()-2,
        c.getHeight()-2);
    }
    paint(g, c);
  }

  //---------------------------------------------------------------------------

  @Override
  protected void paintText(Graphics g, JComponent c,
                           Rectangle textRect, String text)
  {
    final AbstractButton b = (AbstractButton) c;

    final Graphics2D g2d = (Graphics2D) g;
    final ButtonModel model = b.getModel();
    final ThemePalette theme = ThemeManager.getPalette("ToolBarButton");

    // Saved so that every branch can restore it before returning.
    Color theColor = g.getColor();

    // Disabled button: text in the disabled color
    if (!model.isEnabled())
    {
      // The disabled state is checked first, so a disabled button never shows the rollover
      // highlight.
      paintButtonText(g, c, textRect, text, theme.getDisabledForeground());
      g.setColor(theColor);
      return;
    }

    if (model.isRollover() || model.isPressed())
    {
      // Rollover or pressed: rounded highlight behind the text
      g.setColor(theme.getHighlightBackground());
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                           RenderingHints.VALUE_ANTIALIAS_ON);
      // Example: textRect (10,5,40,16) gives a highlight at (9,6) sized 42x14 with 10-pixel corner
      // arcs. It is one pixel wider on each side and one pixel shorter at top and bottom.
      g.fillRoundRect(textRect.x - 1, textRect.y+1,
                      textRect.width + 2, textRect.height-2, 10, 10);
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                           RenderingHints.VALUE_ANTIALIAS_DEFAULT);
      paintButtonText(g, c, textRect, text, theme.getHighlightForeground());
      g.setColor(theColor);
      return;
    }

    paintButtonText(g, c, textRect, text, theme.getForeground());
    g.setColor(theColor);
  }

  //---------------------------------------------------------------------------

  // Draws the text with its mnemonic in the given color.
  protected void paintButtonText(Graphics g, JComponent c,
                                 Rectangle textRect, String text, Color color)
  {
    AbstractButton b = (AbstractButton)c;
    // The button's font is set first so that the metrics below match the text being drawn.
    g.setFont(b.getFont());
    FontMetrics fm = g.getFontMetrics();
    int mnemonicIndex = b.getDisplayedMnemonicIndex();
    g.setColor(color);
    // The y value is the baseline: the top of textRect plus the font ascent, so y 5 with ascent 12
    // draws at 17.
    BackgroundPainter.drawString(g, text, mnemonicIndex,
                          textRect.x,
                          textRect.y + fm.getAscent());
    }

  //---------------------------------------------------------------------------

  // The pressed state needs no extra painting.
  @Override
  protected void paintButtonPressed(Graphics g, AbstractButton b)
  {
  }
}
