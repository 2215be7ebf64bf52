package feature.permission;

import jutils.async.Subscriber;

/**
 * Hands the permission the request found to the subscriber of its pair (the permission manager's,
 * a listener itself), which tells everyone waiting for it.
 */
public class SubscribeCallback implements PermissionListener
{
   final AsyncPermissionTask task;
   final Subscriber subscriber;

   SubscribeCallback(AsyncPermissionTask task, Subscriber subscriber)
   {
      this.task = task;
      this.subscriber = subscriber;
   }

   public void permissionChanged(String contractKey, PermissionState state)
   {
      ((PermissionListener) subscriber).permissionChanged(contractKey, state);
   }
}
