package feature.yieldoptimizer;

import belvalio.IContentProvider;
import trader.tab.TabItem;

public class OptimizerTab extends TabItem implements IContentProvider
{
   public OptimizerTab(Object content)
   {
      super(content);
   }
}
