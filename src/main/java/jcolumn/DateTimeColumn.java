/*
 * Attribute column for date values. Its constructor schedules a DateEditorInitializer to prepare
 * the editor, and when a cell edit starts it loads the order's current date string into that
 * editor.
 */
package jcolumn;

import norrivio.Attribute;

import java.awt.Component;

import jclient.Order;
import jclient.RowContext;

import jtable.basic.ColumnTableModel;

import veldaren.JTSDateCellEditor;

import jutils.DateCalendar;
import jutils.StringUtils;

public class DateTimeColumn extends AttributeColumn {
   public DateTimeColumn(Attribute a, MenuEntry m) {
      super(a, m);
      StringUtils.runLater(new DateEditorInitializer(this));
   }

   @Override
   public void onEditCell(ColumnTableModel model, Object value, Component c, boolean selected) {
      Order order = ((RowContext)value).getContract();
      if (order == null) {
         return;
      }

      // The attribute is looked up by the class of this column's attribute; if the order has none,
      // the editor gets null text.
      DateCalendar od = order.getAttributes().find(super.getAttribute().getClass());
      // m_cellEditor must be a JTSDateCellEditor by the time editing starts, or this cast throws
      // ClassCastException.
      JTSDateCellEditor de = (JTSDateCellEditor)this.m_cellEditor;
      String dateStr = od == null?null:od.getDateString();
      de.datePanel().setDateText(dateStr);
   }
}
