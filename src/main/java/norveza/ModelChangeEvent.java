/*
 * Change event that carries, besides its source, whether something was selected or deselected, as
 * the SELECTED or DESELECTED code.
 */
package norveza;

import javax.swing.event.ChangeEvent;

public class ModelChangeEvent extends ChangeEvent
{
  public static final int SELECTED = 1;
  public static final int DESELECTED = 2;

  private final int type;

  public int getType()
  {
    return type;
  }

  public ModelChangeEvent(Object source, int type)
  {
    super(source);
    this.type = type;
  }
}
