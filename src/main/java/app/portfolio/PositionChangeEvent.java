/*
 * A ChangeEvent subtype that adds no state; listeners can tell a position change from other change
 * events by its type.
 */
package app.portfolio;

import javax.swing.event.ChangeEvent;

public class PositionChangeEvent extends ChangeEvent
{
   public PositionChangeEvent(Object source)
   {
      super(source);
   }
}
