package feature.yieldoptimizer.tables;

import feature.yieldoptimizer.OptimizerPanel;

import java.util.Iterator;

import jcolumn.sort.SortSupport;

import pelbetec.selection.SelectionListener;
import pelbetec.selection.SelectionSnapshot;

/**
 * A stock loan table of the optimizer: with the optimizer's selection it shows the details of its
 * selected row through its row handlers.
 */
public class MaximizerSBLTable extends MaximizerTable implements SelectionListener
{
   public MaximizerSBLTable(OptimizerPanel owner, MaximizerTableModel model)
   {
      super(owner, model.getLayout().getName(), model);
   }

   public MaximizerTableModel model()
   {
      return (MaximizerTableModel) layoutModel();
   }

   public void editable(boolean editable)
   {
      model().setReadOnly(!editable);
   }

   /** Shows the current values of the rows. */
   public void refresh()
   {
      model().refreshRows();
      repaint();
   }

   /** Sorts the rows again by the column they were last sorted by. */
   public void sort()
   {
      if (model().getSorter() != null)
         SortSupport.sort(model().getSorter().getSortable(), model(), false, !model().getSorter().isAscending());
   }

   /** The selected row's details follow the selection; a table without a selected row hides them. */
   public void onSelectionChanged(SelectionSnapshot snapshot)
   {
      int row = getSelectedRow();
      model().showDetails(row < 0 ? null : String.valueOf(model().getValueAt(row, 0)));
      for (Iterator i = model().getRowHandlers().iterator(); i.hasNext();)
      {
         SblRowHandler handler = (SblRowHandler) i.next();
         if (handler.isShowing())
            getOwner().updateDetailsFor(handler, this);
         else
            getOwner().removeDetails();
      }
   }
}
