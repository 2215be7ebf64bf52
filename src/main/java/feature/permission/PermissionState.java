package feature.permission;

import jclient.FeedEvent;

/**
 * The market data a contract's feed gives the user, as its record shows it: real-time or delayed
 * top data, frozen data, a rejection, or nothing yet (pending).
 */
public class PermissionState
{
   public static final PermissionState REAL_TIME = new PermissionState("RealTime");
   public static final PermissionState DELAYED = new PermissionState("Delayed");
   public static final PermissionState FROZEN = new PermissionState("Frozen");
   public static final PermissionState REJECTED = new PermissionState("Rejected");
   public static final PermissionState PENDING = new PermissionState("Pending");

   private final String name;

   private PermissionState(String name)
   {
      this.name = name;
   }

   /** The state the feed shows: a rejection first, then real-time, delayed and frozen top data. */
   public static PermissionState deriveState(FeedEvent feed)
   {
      if (feed == null)
         return PENDING;
      if (feed.isRejected())
         return REJECTED;
      if (feed.isTopReady())
         return REAL_TIME;
      if (feed.isDelayedTop())
         return DELAYED;
      if (feed.isFrozenTop())
         return FROZEN;
      return PENDING;
   }

   /** Whether the feed has answered: any state but pending. */
   public boolean isFinal()
   {
      return this != PENDING;
   }

   public String toString()
   {
      return name;
   }
}
