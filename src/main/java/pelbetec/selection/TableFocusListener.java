/*
 * Focus listener for a TableSelectionGroup: whenever one of its tables gains focus, it calls the
 * group's clearUnfocusedStatic. The constructor that takes a marker just delegates to the private
 * one.
 */
package pelbetec.selection;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TableFocusListener extends FocusAdapter
{
      final TableSelectionGroup outer;

      private TableFocusListener(TableSelectionGroup group)
      {
          super();
          outer = group;
      }

      @Override
      public void focusGained(FocusEvent e)
      {
          TableSelectionGroup.clearUnfocusedStatic(outer);
      }

      TableFocusListener(TableSelectionGroup group, FocusListenerMarker marker)
      {
          this(group);
      }
}
