/*
 * A ChangeEvent subtype that adds no state; listeners can tell a position update from other change
 * events by its type.
 */
package app.portfolio;

import javax.swing.event.ChangeEvent;

public class PositionUpdateEvent extends ChangeEvent
{
   public PositionUpdateEvent(Object source)
   {
      super(source);
   }
}
