package feature.yieldoptimizer;

import java.io.Serializable;

/** The saved content of a yield optimizer tab: whether fed rates are used. */
public class OptimizerContent implements Serializable
{
   private static final long serialVersionUID = 1L;

   private boolean fedRatesSelected;

   public boolean isFedRatesSelected()
   {
      return fedRatesSelected;
   }

   public void setFedRatesSelected(boolean selected)
   {
      fedRatesSelected = selected;
   }
}
