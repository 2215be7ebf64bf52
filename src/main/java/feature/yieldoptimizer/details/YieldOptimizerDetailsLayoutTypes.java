package feature.yieldoptimizer.details;

import jcolumn.SimpleLayoutType;

/** The column layout of the yield optimizer's details. */
public class YieldOptimizerDetailsLayoutTypes
{
   public static final SimpleLayoutType DETAILS_LAYOUT = new SimpleLayoutType("Yield Optimizer Details", new int[] { 731, 732 }, new int[0]);
}
