package feature.yieldoptimizer;

import jcolumn.SimpleLayoutType;

/** The layouts of the optimizer's two tables: the company table's and the read-only results table's. */
public class OptimizerLayouts
{
   /** The company table, with the account column 712. */
   public static final SimpleLayoutType COMPANY = YieldOptimizerLayoutTypes.MAIN_LAYOUT;

   /** The results table, read-only, with the account column 711. */
   public static final SimpleLayoutType READ_ONLY = YieldOptimizerLayoutTypes.RESULTS_LAYOUT;
}
