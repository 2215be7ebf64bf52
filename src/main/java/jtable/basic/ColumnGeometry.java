/*
 * Declares how column width, the column index at a point and a column's cell bounds are looked up
 * for a RowContext table.
 */
package jtable.basic;

import java.awt.Rectangle;

public interface ColumnGeometry {
   int getColumnWidth(RowContext table);

   int getColumnIndexAt(RowContext table, int x, int y);

   Rectangle getCellBounds(RowContext table, int column);
}
