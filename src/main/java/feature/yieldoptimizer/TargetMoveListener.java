package feature.yieldoptimizer;

import jclient.Contract2;
import jclient.OrderCreator;

/** Moves an order creator of the optimizer onto a contract, for the optimizer's account. */
public class TargetMoveListener implements Runnable
{
   private final OptimizerPanel owner;

   private final Contract2 contract;

   private final OrderCreator creator;

   public TargetMoveListener(OptimizerPanel owner, Contract2 contract, OrderCreator creator)
   {
      this.owner = owner;
      this.contract = contract;
      this.creator = creator;
   }

   public void run()
   {
      creator.setContract(contract);
      creator.getSettings().setAccountId(owner.getAccountId());
   }
}
