package veldaren.plaf;

import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/** The title of a section of a dialog. */
public class HeaderLabel extends JLabel
{
  public HeaderLabel(String title)
  {
    this(title, PlafStyle.HEADER);
  }

  public HeaderLabel(String title, PlafStyle style)
  {
    super(title);
    style.apply(this);
    setMargin(new Insets(4, 4, 4, 4));
  }

  public void setTitle(String title)
  {
    setText(title);
  }

  /** Empty space around the title. */
  public void setMargin(Insets margin)
  {
    setBorder(BorderFactory.createEmptyBorder(margin.top, margin.left, margin.bottom, margin.right));
  }
}
