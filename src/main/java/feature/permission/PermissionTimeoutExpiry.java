package feature.permission;

/**
 * The request's timeout has passed: the state is read once more from the contract's feed, on the
 * request's executor, and applied whatever it is.
 */
public class PermissionTimeoutExpiry implements Runnable
{
   final PermissionTimeoutTask task;

   PermissionTimeoutExpiry(PermissionTimeoutTask task)
   {
      this.task = task;
   }

   public void run()
   {
      task.state.expire();
      task.timer.submit(new PermissionRetryTask(this));
   }
}
