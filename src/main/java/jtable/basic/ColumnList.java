/*
 * Holds IColumn objects in display order and builds Swing column models from them. Every
 * TableColumn it creates takes its list position as model index, so a reordered model still maps
 * each view column back to its list entry. IdentifierColumns carry an integer key used for lookup,
 * removal and layout comparison; other columns have no key and never match one. The list is raw,
 * so an element that is not an IColumn fails with ClassCastException at the casts.
 */
package jtable.basic;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import jcolumn.IdentifierColumn;
import jutils.StringUtils;

@SuppressWarnings("unchecked")
public class ColumnList extends ArrayList {
   public IColumn getColumn(int index) {
      return (IColumn)this.get(index);
   }

   /**
    * Returns the first column in list order whose header text equals headerText by
    * StringUtils.areEqual; null when none does or the list is empty.
    */
   public IColumn findColumn(String headerText) {
      Iterator iterator = this.iterator();

      IColumn column;
      do {
         if (!iterator.hasNext()) {
            return null;
         }

         column = (IColumn)iterator.next();
      } while(!StringUtils.areEqual(headerText, column.getHeaderText()));

      return column;
   }

   /**
    * The first IdentifierColumn with this key wins; -1 when there is none.
    */
   public int indexOfColumnKey(int key) {
      int index = -1;

      for(int i = 0; i < this.size(); ++i) {
         IColumn column = (IColumn)this.get(i);
         if (column instanceof IdentifierColumn && ((IdentifierColumn)column).getKey() == key) {
            index = i;
            break;
         }
      }

      return index;
   }

   /**
    * The column whose key (IdentifierColumn.getKey) is the id; null when no column has it.
    */
   public jcolumn.Column getById(int id) {
      int index = indexOfColumnKey(id);
      return index < 0 || !(get(index) instanceof jcolumn.Column) ? null : (jcolumn.Column)get(index);
   }

   /**
    * Both no-argument forms build a new model on each call, with no class identifiers.
    */
   public TableColumnModel getColumnModel() {
      return this.createColumnModel(false);
   }

   public TableColumnModel createColumnModel() {
      return this.createColumnModel(false);
   }

   public TableColumnModel createColumnModel(boolean useClassIdentifier) {
      DefaultTableColumnModel model = new DefaultTableColumnModel();

      for(int i = 0; i < this.size(); ++i) {
         this.addColumn(model, i, (IColumn)this.get(i), useClassIdentifier);
      }

      return model;
   }

   /**
    * The TableColumn's initial width comes from the column's getRowHeight. A SizedColumn also caps
    * the maximum width, and the header renderer is set only when the column supplies one.
    */
   private void addColumn(TableColumnModel model, int modelIndex, IColumn column, boolean useClassIdentifier) {
      TableColumn tableColumn = new TableColumn(modelIndex, column.getRowHeight());
      if (column instanceof SizedColumn) {
         tableColumn.setMaxWidth(((SizedColumn)column).getMaxWidth());
      }

      tableColumn.setHeaderValue(column.getHeaderText());
      if (column.getHeaderRenderer() != null) {
         tableColumn.setHeaderRenderer(column.getHeaderRenderer());
      }

      if (useClassIdentifier) {
         tableColumn.setIdentifier(column.getClass());
      }

      model.addColumn(tableColumn);
   }

   // Builds a model in the order of the given one; columns it does not name are appended.
   public TableColumnModel orderColumnModel(boolean useClassIdentifier, TableColumnModel savedModel) {
      if (savedModel != null && savedModel.getColumnCount() >= 1) {
         DefaultTableColumnModel model = new DefaultTableColumnModel();
         boolean[] added = new boolean[this.size()];
         int savedCount = savedModel.getColumnCount();

         for(int savedIndex = 0; savedIndex < savedCount; ++savedIndex) {
            // Saved headers "Qty" then "Price (USD)" with list columns Price, Qty give a model of
            // Qty then Price, whose model indexes are 1 and 0.
            String header = savedModel.getColumn(savedIndex).getHeaderValue().toString();

            for(int i = 0; i < this.size(); ++i) {
               IColumn column = (IColumn)this.get(i);
               // The saved header only has to start with the column's header text; the first such
               // column in list order that is not yet placed wins.
               if (!added[i] && header.indexOf(column.getHeaderText()) == 0) {
                  this.addColumn(model, i, column, useClassIdentifier);
                  added[i] = true;
                  break;
               }
            }
         }

         // The remaining list columns follow in list order, so a column the saved model lacks
         // still appears.
         for(int i = 0; i < this.size(); ++i) {
            if (!added[i]) {
               this.addColumn(model, i, (IColumn)this.get(i), useClassIdentifier);
            }
         }

         return model;
      } else {
         // A null or empty saved model gives the plain list order.
         return this.createColumnModel(useClassIdentifier);
      }
   }

   public void addColumns(IColumn[] columns) {
      for(int i = 0; i < columns.length; ++i) {
         this.add(columns[i]);
      }

   }

   /**
    * True only when both lists have the same size and, position by position, both columns are
    * IdentifierColumns with equal keys. Keys 3,5 against 3,5 give true, but a list holding one
    * column that is not an IdentifierColumn gives false even when compared with itself.
    */
   public boolean isSameLayout(ColumnList other) {
      if (this.size() != other.size()) {
         return false;
      }

      boolean same = true;

      for(int i = 0; i < this.size(); ++i) {
         IColumn column = (IColumn)this.get(i);
         IColumn otherColumn = (IColumn)other.get(i);
         int key = this.sortKeyOf(column);
         int otherKey = this.sortKeyOf(otherColumn);
         if (key == Integer.MAX_VALUE || otherKey == Integer.MAX_VALUE || key != otherKey) {
            same = false;
            break;
         }
      }

      return same;
   }

   // Columns without a key yield Integer.MAX_VALUE.
   private int sortKeyOf(IColumn column) {
      return column instanceof IdentifierColumn ? ((IdentifierColumn)column).getKey() : Integer.MAX_VALUE;
   }

   /** Removes the column whose key is the id; false when no column has it. */
   public boolean removeColumn(int id) {
      int index = indexOfColumnKey(id);
      if (index < 0)
         return false;
      remove(index);
      return true;
   }
}
