/*
 * Base for the optimizer's table popups. It builds a table model from the given trading layout and
 * owner, creates a table on that model, registers the model with the action registry, and stacks a
 * notice above the scrollable table. Subclasses adjust columns in their constructors through
 * getTableModel and getClient. The owner calls refreshData, fireDataChanged and destroy.
 */
package feature.yieldoptimizer;

import feature.yieldoptimizer.tables.MaximizerSBLTable;
import feature.yieldoptimizer.tables.MaximizerTableModel;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

import jclient.AppContext;

import jcolumn.Column;
import jcolumn.TradingLayoutType;
import jcolumn.sort.SortSupport;
import jcolumn.sort.Sortable;

import ji18n.Language;

public abstract class ResizablePopup extends JPanel
{
   private final AppContext client = AppContext.getInstance();

   private final OptimizerPanel owner;

   private final MaximizerSBLTable table;

   private final MaximizerTableModel tableModel;

   public MaximizerTableModel getTableModel()
   {
      return tableModel;
   }

   public MaximizerSBLTable getTable()
   {
      return table;
   }

   public AppContext getClient()
   {
      return client;
   }

   public OptimizerPanel getOwner()
   {
      return owner;
   }

   public ResizablePopup(OptimizerPanel owner, TradingLayoutType layoutType)
   {
      super();

      this.owner = owner;

      tableModel = new MaximizerTableModel(layoutType, owner);

      table = new MaximizerSBLTable(owner, getTableModel());

      getClient().getActionRegistry().register(tableModel);
      
      // display notice text
      JTextArea notice = new JTextArea(Language.get("Contract_Details_Comment"));
      notice.setBorder(new EmptyBorder(2, 0, 6, 0));
      notice.setBackground(getBackground());

      // scrollable table
      JScrollPane scroll = new JScrollPane(table);
      scroll.setPreferredSize(OptimizerTab.PREFERRED_SIZE);

      setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
      add(notice);
      add(scroll);
   }

   public void refreshData(boolean link)
   {
      // With link true, pending changes are applied, and outside DEBUG_MODE the method stops
      // there. With link false, only the rows are refreshed.
      if (link)
      {
         tableModel.applyChanges();
         if (!OptimizerPanel.DEBUG_MODE)
            return;
      }
      tableModel.refreshRows();
   }

   public void sortByColumn()
   {
      // Prefers the column with id 0 and falls back to id 99. Outside DEBUG_MODE it gives up when
      // neither column exists or when the column is not Sortable, so the cast below runs only on a
      // Sortable column.
      Column column = table.model().getColumns().getById(0);
      // fall back to the alternate sort column
      if ((!OptimizerPanel.DEBUG_MODE) && column == null)
         column = table.model().getColumns().getById(99);
      if ((!OptimizerPanel.DEBUG_MODE) && column == null)
         return;
      if ((!OptimizerPanel.DEBUG_MODE) && (!(column instanceof Sortable)))
         return;
      SortSupport.sort((Sortable) column, table, true);
   }

   public void fireDataChanged()
   {
      tableModel.fireTableDataChanged();
   }

   public void sortTable()
   {
      table.sort();
   }

   void destroy()
   {
      // Closes the table before its model; the owner's init calls this for both table panels.
      table.destroy();
      tableModel.close();
   }
}
