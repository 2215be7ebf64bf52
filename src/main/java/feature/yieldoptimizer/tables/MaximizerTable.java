package feature.yieldoptimizer.tables;

import feature.yieldoptimizer.OptimizerPanel;

import jtable.layout.LayoutTable;
import jtable.layout.LayoutTableModel;

/** A named table of the yield optimizer over a layout model. */
public class MaximizerTable extends LayoutTable
{
   private final OptimizerPanel owner;

   public MaximizerTable(OptimizerPanel owner, String name, LayoutTableModel model)
   {
      super(model);
      this.owner = owner;
      setName(name);
   }

   public OptimizerPanel getOwner()
   {
      return owner;
   }
}
