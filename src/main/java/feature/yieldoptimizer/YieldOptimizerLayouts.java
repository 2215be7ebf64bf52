package feature.yieldoptimizer;

import jcolumn.SimpleLayoutType;

/** The two yield optimizer layouts the configuration offers: the company table's and the results table's. */
public class YieldOptimizerLayouts
{
   public static final SimpleLayoutType PRIMARY_LAYOUT = YieldOptimizerLayoutTypes.MAIN_LAYOUT;
   public static final SimpleLayoutType SECONDARY_LAYOUT = YieldOptimizerLayoutTypes.RESULTS_LAYOUT;
}
