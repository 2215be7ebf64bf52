package feature.yieldoptimizer;

/**
 * Joins the optimizer to its tab: while set up, the optimizer is the tab's view, which takes the
 * focus when an order is prepared.
 */
public class OrderCreatorTab
{
   private final OptimizerPanel owner;

   public OrderCreatorTab(OptimizerPanel owner)
   {
      this.owner = owner;
   }

   public void setup()
   {
      owner.getConfigPanel().setView(owner);
   }

   public void destroy()
   {
      if (owner.getConfigPanel().getView() == owner)
         owner.getConfigPanel().setView(null);
   }
}
