package feature.yieldoptimizer.tables;

import jtable.basic.ColumnTableModel;

public class YieldOptimizerTableModel extends ColumnTableModel {
   public YieldOptimizerTableModel(Object columnDefinition) {
      super(columnDefinition);
   }
}
