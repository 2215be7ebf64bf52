package veldaren.plaf;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * A titled border: a section has one line above its title, the standard style an etched frame
 * round it.
 */
public class SectionBorder extends TitledBorder
{
  public SectionBorder(String title, BorderStyles style)
  {
    super(lineFor(style), title);
  }

  private static Border lineFor(BorderStyles style)
  {
    if (style != BorderStyles.SECTION)
      return BorderFactory.createEtchedBorder();
    Color color = UIManager.getColor("Separator.foreground");
    return BorderFactory.createMatteBorder(1, 0, 0, 0, color != null ? color : Color.GRAY);
  }
}
