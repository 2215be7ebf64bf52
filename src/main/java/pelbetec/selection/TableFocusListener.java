package pelbetec.selection;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * On focus gain, clears selections in the group's other tables.
 */
class TableFocusListener extends FocusAdapter
{
      final TableSelectionGroup outer;

      private TableFocusListener(TableSelectionGroup tableselection)
      {
          super();
          outer = tableselection;
      }

      @Override
      public void focusGained(FocusEvent focusevent)
      {
          TableSelectionGroup.clearUnfocusedStatic(outer);
      }

      /**
       * The marker parameter only picks this constructor; it is not used.
       */
      TableFocusListener(TableSelectionGroup tableselection, FocusListenerMarker marker)
      {
          this(tableselection);
      }
}
