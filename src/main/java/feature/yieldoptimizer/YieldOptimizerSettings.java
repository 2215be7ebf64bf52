package feature.yieldoptimizer;

/** The yield optimizer's settings: whether fed rates replace the default dividend, and that dividend. */
public class YieldOptimizerSettings
{
   private boolean fedRatesSelected;
   private double dividend;

   public boolean isFedRatesSelected()
   {
      return fedRatesSelected;
   }

   public void setFedRatesSelected(boolean selected)
   {
      fedRatesSelected = selected;
   }

   public double getDividend()
   {
      return dividend;
   }
}
