package feature.yieldoptimizer.tables;

import feature.yieldoptimizer.OptimizerPanel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jclient.AppContext;
import jclient.ContractSelector;

import jcolumn.Layout;
import jcolumn.TradingLayoutType;
import jcolumn.sort.SortContext;
import jcolumn.sort.Sorter;

import jtable.layout.LayoutMode;
import jtable.layout.LayoutTableModel;

/**
 * The rows of an optimizer table in the columns of its layout type; it sorts its rows by the
 * sorter a column sort gives it, and tells its row handlers of the selected row.
 */
public class MaximizerTableModel extends LayoutTableModel implements SortContext
{
   private final List rowHandlers = new ArrayList();
   /** The selector of the company table's contracts (nothing reads it yet). */
   private ContractSelector contractSelector;
   private Sorter sorter;

   public MaximizerTableModel(TradingLayoutType layoutType, OptimizerPanel owner)
   {
      super(createLayout(layoutType), LayoutMode.DEFAULT, true);
   }

   private static Layout createLayout(TradingLayoutType layoutType)
   {
      Layout layout = layoutType.createLayout();
      layout.setAppContext(AppContext.getInstance());
      return layout;
   }

   public void setContractSelector(ContractSelector selector)
   {
      contractSelector = selector;
   }

   public void addRowHandler(SblRowHandler handler)
   {
      rowHandlers.add(handler);
   }

   public List getRowHandlers()
   {
      return rowHandlers;
   }

   /** Whether the table holds rows, so that the details of one can be shown. */
   public boolean isLoaded()
   {
      return getRowCount() > 0;
   }

   /** Rows were added, removed or reordered: they are sorted again and the table redrawn. */
   public void applyChanges()
   {
      sortRows();
   }

   /** The values of the rows changed. */
   public void refreshRows()
   {
      if (getRowCount() > 0)
         fireTableRowsUpdated(0, getRowCount() - 1);
   }

   public void close()
   {
      rowHandlers.clear();
      release();
   }

   public Sorter getSorter()
   {
      return sorter;
   }

   public void setSorter(Sorter sorter)
   {
      this.sorter = sorter;
      sortRows();
   }

   public boolean isSortable(int column)
   {
      return column >= 0 && column < getColumnCount();
   }

   private void sortRows()
   {
      if (sorter != null)
         sorter.sort(rows());
      fireTableDataChanged();
   }

   /** The row handlers show the details of the row, or hide them for null. */
   void showDetails(String id)
   {
      for (Iterator i = rowHandlers.iterator(); i.hasNext();)
         ((SblRowHandler) i.next()).show(id);
   }
}
