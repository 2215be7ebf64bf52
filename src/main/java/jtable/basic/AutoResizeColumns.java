/*
 * Sizes the columns of a table to fit their rendered cell contents. resizeColumns asks each cell's
 * renderer for its component's preferred width and keeps the widest per column. It bounds that
 * width and, when fill is set, scales all widths so they add up to the table's width.
 * autoResizeIfEnabled is the guarded entry point: a static flag shared by every instance and a
 * per-table client property can each switch resizing off. The instance also keeps a snapshot of
 * the table's column names, taken at construction and read or replaced through package-level
 * static accessors, and answers every property change by queuing an OwnerListRefresher.
 */
package jtable.basic;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import jutils.StringUtils;

public class AutoResizeColumns implements PropertyChangeListener {
   protected static final int MIN_WIDTH = 40;
   protected static final int MAX_WIDTH = 485;
   /**
    * Client property key; any non-null value stored under it on a table blocks autoResizeIfEnabled
    * for that table.
    */
   private static final String IGNORE_AUTO_RESIZE_KEY =
              "AutoResizeTableColumns.ignore_auto_resize";

   /**
    * autoResizeIfEnabled resizes only while this static flag is false; it affects every instance.
    */
   public static void setIgnoreAutoResize(boolean value) {
      ignoreAutoResize = value;
   }

   private static boolean ignoreAutoResize = false;
   private final RowContext table;

   public RowContext getTable() {
      return table;
   }

   public AutoResizeColumns(final RowContext table) {
      this.table = table;
      // Must run after the table is assigned, since snapshotColumnNames reads it through getTable;
      // the field's own null initializer runs before this constructor body, so the snapshot taken
      // here is what the field keeps.
      this.columnNames = snapshotColumnNames();
   }

   /**
    * Sets or clears the ignore property on the table and returns whether it was set before, so a
    * caller can restore it: swapIgnoreFlag(t, true) returns false on a fresh table, and a later
    * swapIgnoreFlag(t, false) removes the property again, because putting null removes a client
    * property.
    */
   public static boolean swapIgnoreFlag(JTable table, boolean ignore) {
      boolean wasIgnored = table.getClientProperty(IGNORE_AUTO_RESIZE_KEY) != null;
      table.putClientProperty(IGNORE_AUTO_RESIZE_KEY, ignore ? Boolean.TRUE : null);
      return wasIgnored;
   }

   /**
    * A table with no rows is left as is, and so is an AccessTag table whose layoutColumnAutoResize
    * returns true; any other table is resized.
    */
   public void autoResize(final JtsTable table, boolean fill,
                          List autoSizeColumns) {
      if (table.getRowCount() == 0) {
         return;
      } else if (!(table instanceof AccessTag) ||
                 !((AccessTag) table).layoutColumnAutoResize()) {
         this.resizeColumns(table, fill, autoSizeColumns);
      }
   }

   protected void autoResize(final JtsTable table, boolean fill) {
      this.resizeColumns(table, fill, null);
   }

   /**
    * Sets each column's preferred width to its measured width times a scale, which is 1 without
    * fill and otherwise the table width over the sum of measured widths. A 600-pixel table with
    * columns measured at 100 and 200 gets scale 2.0 and widths 200 and 400. The product is
    * truncated to int, so three 100-pixel columns in a 500-pixel table each get 166, leaving 2
    * pixels unassigned.
    */
   protected void resizeColumns(final JtsTable table, boolean fill,
                                List autoSizeColumns) {
      int tableWidth = table.getWidth();
      int totalRenderersWidth = 0;
      int[] widths = new int[table.getColumnCount()];

      for (int colNo = 0; colNo < table.getColumnModel().getColumnCount();
           ++colNo) {
         int width = this.getPreferredColumnWidth(table, colNo);
         widths[colNo] = width;
         totalRenderersWidth += width;
      }

      // When fill is set, the widths are scaled to fill the table.
      float scale = fill ? (float) tableWidth / (float) totalRenderersWidth :
                    1.0F;

      for (int colNo = 0; colNo < table.getColumnModel().getColumnCount();
           ++colNo) {
         TableColumn col = table.getColumnModel().getColumn(colNo);
         col.setPreferredWidth((int) ((float) widths[colNo] * scale));
      }

   }

   /**
    * Takes the widest renderer component across all rows of the column, adds one pixel, then
    * passes the result to StringUtils.clamp with 40 and 485, the values of MIN_WIDTH and
    * MAX_WIDTH. The renderer gets the cell's real selection state but a hasFocus of false.
    */
   private int getPreferredColumnWidth(final JtsTable table, int colNo) {
      int renderersWidth = 0;

      for (int row = 0; row < table.getRowCount(); ++row) {
         TableCellRenderer renderer = table.getCellRenderer(row, colNo);
         Component component =
            renderer.getTableCellRendererComponent(table,
                                               table.getValueAt(row, colNo),
                                               table.isCellSelected(row, colNo),
                                               false, row, colNo);
         renderersWidth = Math.max(renderersWidth,
                                   component.getPreferredSize().width);
      }

      return StringUtils.clamp(renderersWidth + 1, 40, 485);
   }

   protected void autoResizeIfEnabled(List clickedFields) {
      // Resizes only while the static flag is off, the table is inside a root pane and its ignore
      // property is absent.
      if (!ignoreAutoResize &&
            SwingUtilities.getRootPane(this.getTable()) != null &&
            this.getTable().getClientProperty(IGNORE_AUTO_RESIZE_KEY) == null) {
         // Passes fill as true, so the widths are scaled to the table's current width.
         this.autoResize(this.getTable(), true, clickedFields);
      }
   }

   private String[] snapshotColumnNames() {
      String[] columnNames = new String[this.getTable().getColumnCount()];

      for (int i = 0; i < this.getTable().getColumnCount(); ++i) {
         columnNames[i] = this.getTable().getColumnName(i);
      }

      return columnNames;
   }

   private String[] columnNames = null;

   /**
    * Returns the names in newColumns that oldColumns lacks, in newColumns order; a repeated new
    * name is listed once per occurrence. oldColumns is sorted in place first because binarySearch
    * needs sorted input, so the caller's array comes back reordered.
    */
   private List findMissingColumns(String[] oldColumns, String[] newColumns) {
      List missingColumns = new ArrayList();
      Arrays.sort(oldColumns);

      for (int i = 0; i < newColumns.length; ++i) {
         int ix = Arrays.binarySearch(oldColumns, newColumns[i]);
         if (ix < 0) {
            missingColumns.add(newColumns[i]);
         }
      }

      return missingColumns;
   }

   public void propertyChange(PropertyChangeEvent e) {
      // The event is not inspected; every property change queues the same refresh.
      StringUtils.invokeLater(new OwnerListRefresher(this));
   }

   /**
    * Package-level static bridges to the private column-name members, each taking the instance as
    * first argument.
    */
   static String[] snapshotColumnNames(AutoResizeColumns columns) {
      return columns.snapshotColumnNames();
   }

   static String[] getColumnNames(AutoResizeColumns columns) {
      return columns.columnNames;
   }

   static List findMissingColumns(AutoResizeColumns columns, String[] oldColumns,
                                  String[] newColumns) {
      return columns.findMissingColumns(oldColumns, newColumns);
   }

   static String[] setColumnNames(AutoResizeColumns columns, String[] names) {
      columns.columnNames = names;
      return names;
   }


}
