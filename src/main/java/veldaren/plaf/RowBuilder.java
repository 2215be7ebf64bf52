package veldaren.plaf;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.JComponent;

/** Builds a row of components from the left; glue takes the space left over. */
public class RowBuilder
{
  private final Box row = Box.createHorizontalBox();

  public static RowBuilder create()
  {
    return new RowBuilder();
  }

  public RowBuilder add(Component c)
  {
    row.add(c);
    return this;
  }

  public RowBuilder addGlue()
  {
    row.add(Box.createHorizontalGlue());
    return this;
  }

  public JComponent getComponent()
  {
    return row;
  }
}
