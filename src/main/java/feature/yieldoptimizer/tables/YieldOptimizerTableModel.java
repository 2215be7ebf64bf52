package feature.yieldoptimizer.tables;

import feature.yieldoptimizer.OptimizerPanel;

import jclient.AccountInfo;

/** The page of a yield optimizer table: its rows are yield rows, read with the optimizer's settings. */
public class YieldOptimizerTableModel extends AccountInfo {
   private OptimizerPanel panel;
   private YieldOptimizerTable shownRow;

   public YieldOptimizerTableModel(Object columnDefinition) {
      super(columnDefinition, null, false);
   }

   public YieldOptimizerTableModel(OptimizerPanel panel, Object columnDefinition) {
      this(columnDefinition);
      this.panel = panel;
   }

   public OptimizerPanel getPanel() {
      return panel;
   }

   /** A clicked row becomes the selected one, and its detail view shows its optimum again. */
   public void showDetails(YieldOptimizerTable row) {
      if (shownRow != null && shownRow != row)
         shownRow.setSelected(false);
      shownRow = row;
      row.setSelected(true);
      if (row.getDetailView() != null)
         row.updateOptimum(row.getOptimumResult());
      fireTableDataChanged();
   }
}
