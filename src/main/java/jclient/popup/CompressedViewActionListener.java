/*
 * Sorts the owner's table by the owner's column when the sort item fires. A table that is a
 * CompressibleView is first asked to switch to its compressed view for that column.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jtable.basic.JtsTable;

import jcolumn.ColumnSortMouseHandler;

import trader.common.page.CompressibleView;

class CompressedViewActionListener implements ActionListener {
   final SortMenuItem owner;

   CompressedViewActionListener(SortMenuItem owner) {
      this.owner = owner;
   }

   // Prefers the table's compressed view and falls back to a plain sort.
   public void actionPerformed(ActionEvent event) {
      int flow = BaseTablePopup.guard;
      JtsTable table = SortMenuItem.sortTableOf(this.owner);
      if (flow == 0) {
         if (table instanceof CompressibleView) {
            table = SortMenuItem.sortTableOf(this.owner);
            // A true result means the view took the column over, so no sort follows.
            if (((CompressibleView)table).switchToCompressedView(SortMenuItem.sortColumnOf(this.owner))) {
               return;
            }
         }

         table = SortMenuItem.sortTableOf(this.owner);
      }

      // Reached for plain tables, for switches that return false and, with guard nonzero, for
      // every table.
      ColumnSortMouseHandler.applySort(table, SortMenuItem.sortColumnOf(this.owner), false);
   }
}
