package veldaren.plaf;

import java.awt.Color;

import javax.swing.plaf.basic.BasicProgressBarUI;

/**
 * A progress bar look with its own colours: the filled part in the bar colour and the percentage
 * text in the text colour.
 */
public class ColoredProgressBarUI extends BasicProgressBarUI
{
  private final Color barColor;
  private final Color textColor;

  public ColoredProgressBarUI(Color barColor, Color textColor)
  {
    this.barColor = barColor;
    this.textColor = textColor;
  }

  @Override
  protected void installDefaults()
  {
    super.installDefaults();
    progressBar.setForeground(barColor);
  }

  @Override
  protected Color getSelectionForeground()
  {
    return textColor;
  }

  @Override
  protected Color getSelectionBackground()
  {
    return textColor;
  }
}
