/*
 * A queued task that applies a pending value to the owning panel through QuotePanel.applyPending.
 * It then calls the panel's updateState with false.
 */
package trader.common.quote;

class DeferredStateRunnable implements Runnable
{
   final boolean flag;
   final QuotePanel owner;

   DeferredStateRunnable( QuotePanel owner, boolean pending )
   {
      this.owner = owner;
      this.flag = pending;
   }

   public void run()
   {
      QuotePanel.applyPending( owner, flag);
      owner.updateState( false );
   }
}
