package feature.yieldoptimizer;

/**
 * Hides the optimizer's tables (an account over the net liquidation threshold does not use them)
 * and lays the optimizer out again, on the UI thread.
 */
public class RefreshTask implements Runnable
{
   private final OptimizerPanel owner;

   public RefreshTask(OptimizerPanel owner)
   {
      this.owner = owner;
   }

   public void run()
   {
      owner.getReadOnlyPanel().setVisible(false);
      owner.getCompanyPanel().setVisible(false);
      owner.getLoanSharesPanel().setVisible(false);
      owner.revalidate();
      owner.repaint();
   }
}
