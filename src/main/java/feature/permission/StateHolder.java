package feature.permission;

import obtator.jutils.thread.DelayedRunner;

/**
 * The state of one permission request: its timeout, whether the timeout has passed and whether
 * the request has been answered.
 */
public class StateHolder
{
   private DelayedRunner timeout;
   private boolean expired;
   private boolean done;

   public synchronized void setTimeout(DelayedRunner timeout)
   {
      this.timeout = timeout;
   }

   synchronized void expire()
   {
      expired = true;
   }

   synchronized boolean isExpired()
   {
      return expired;
   }

   /** Marks the request answered, once, and stops its timeout; false when it was answered already. */
   synchronized boolean finish()
   {
      if (done)
         return false;
      done = true;
      if (timeout != null)
         timeout.cancel();
      return true;
   }
}
