/*
 * Builds a table's column list from a layout's bid and ask column sets, choosing which sides to
 * include from the inherited mode. The constructor stores the split and filter flags before
 * calling the inherited rebuildColumns. When splitting is on and the layout is mirrored, each side
 * is walked in reverse; otherwise it is walked in layout order. Only on the bid side can column id
 * 530 be dropped, and only when filtering and the include-hidden flag are both set.
 * setIncludeHidden stores its flag and rebuilds only when filtering was enabled at construction.
 */
package lannovio;

import jclient.AppContext;

import jcolumn.Column;
import jcolumn.Columns;
import jcolumn.Layout;

import trader.common.data.table.ColumnList;
import trader.common.data.table.DataTableLayoutBase;

public class BookTable extends DataTableLayoutBase {
   private boolean splitColumns;
   private boolean filterColumns;
   private boolean includeHidden;
   
   public boolean getSplitColumns() {
      return splitColumns;
   }

   public void setSplitColumns(boolean splitColumns) {
      this.splitColumns = splitColumns;
   }

   /**
    * The flags are assigned before rebuildColumns so any column building reached from that call
    * sees them; includeHidden is still false at this point, so column 530 is kept on the first
    * build.
    */
   public BookTable(Layout layout, jtable.layout.LayoutMode mode, boolean splitColumns, boolean filterColumns) {
      super(layout, mode);
      this.splitColumns = splitColumns;
      this.filterColumns = filterColumns;
      rebuildColumns();
   }

   /** Builds the table columns from the layout for the current mode. */
   @Override
   protected ColumnList createColumns(AppContext client, Layout layout) {
      // Collects whether any added column reports a hidden-state change, so refreshColumns runs at
      // most once per build, after both sides are done.
      boolean columnHiddenChanged = false;
      ColumnList columns = new ColumnList();
      
      if (getMode() == jtable.layout.LayoutMode.BID || getMode() == jtable.layout.LayoutMode.BOTH) {
         // bid side columns
         Columns layoutColumns = layout.getBidColumns();
         boolean colorBidBack = false;
         // Reverse order needs both split on and a mirrored layout; otherwise colorBidBack stays
         // false and the forward loop below runs instead. For example, a size of 4 gives indices
         // 3, 2, 1, 0.
         if (splitColumns) {
            colorBidBack = layout.isMirrored();
            if (colorBidBack) {
               // reversed column order
               for (int c = layoutColumns.size() - 1; c > -1; c--) {
                  Column column = layoutColumns.getColumn(c);
                  if (filterColumns) {
                     // The skip needs filterColumns and includeHidden together; the ask-side loops
                     // have no such check, so an ask column with that id is always kept.
                     if (column.getId() == 530 && includeHidden) {
                        // column 530 is left out while the flag is set
                        continue;
                     }
                  }
                  columns.add(createColumn(client, column, layout));
                  columnHiddenChanged |= Layout.isHiddenChanged(column); 
               }
            }
         }               
         // Runs exactly when the reverse loop did not, so each bid column is added once.
         if (!colorBidBack) {
            for (int c = 0; c < layoutColumns.size(); c++) {
               Column column = layoutColumns.getColumn(c);
               if (filterColumns) {
                  if (column.getId() == 530 && includeHidden) {
                     // column 530 is left out while the flag is set
                     continue;
                  }
               }
               columns.add(createColumn(client, column, layout));
               columnHiddenChanged |= Layout.isHiddenChanged(column); 
            }
         }
      } 
      // In BOTH mode the ask columns are appended after the bid columns in the same list.
      if (getMode() == jtable.layout.LayoutMode.ASK || getMode() == jtable.layout.LayoutMode.BOTH) { 
         // ask side columns
         Columns layoutColumns = layout.getAskColumns();
         boolean colorBackAsk = false;
         if (splitColumns) {
            colorBackAsk = layout.isMirrored();
            if (colorBackAsk) { 
               // reversed column order
               for (int c = layoutColumns.size() - 1; c > -1; c--) {
                  Column column = layoutColumns.getColumn(c);
                  columns.add(createColumn(client, column, layout));
                  columnHiddenChanged |= Layout.isHiddenChanged(column); 
               }
            }
         }
         if (!colorBackAsk) {
            for (int c = 0; c < layoutColumns.size(); c++) {
               Column column = layoutColumns.getColumn(c);
               columns.add(createColumn(client, column, layout));
               columnHiddenChanged |= Layout.isHiddenChanged(column); 
            }
         }
      }
      if (columnHiddenChanged) {
         client.refreshColumns();
      }
      return columns;

   }

   public void setIncludeHidden(boolean includeHidden) {
      // With filtering off the call is ignored: the flag is not stored and no rebuild happens.
      if (!filterColumns) {
         return;
      }
      this.includeHidden = includeHidden;
      rebuildColumns();
   }

}
