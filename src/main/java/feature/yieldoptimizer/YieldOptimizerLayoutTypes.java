package feature.yieldoptimizer;

import jcolumn.SimpleLayoutType;

/**
 * The column layouts of the yield optimizer's tables: the company table (with the account column
 * 712), the results table (with the account column 711) and the summary.
 */
public class YieldOptimizerLayoutTypes
{
   public static final SimpleLayoutType MAIN_LAYOUT = new SimpleLayoutType("Yield Optimizer", new int[] { 712, 731, 732, 730 }, new int[0]);
   public static final SimpleLayoutType RESULTS_LAYOUT = new SimpleLayoutType("Yield Optimizer Results", new int[] { 711, 731, 732, 730 }, new int[0]);
   public static final SimpleLayoutType SUMMARY_LAYOUT = new SimpleLayoutType("Yield Optimizer Summary", new int[] { 731, 732, 730 }, new int[0]);
}
