/*
 * TimerTask that calls its RequestTracker's onTimeOut when the delay ends. It holds the
 * StringUtils.getLock() monitor while doing so, so other code taking that lock cannot interleave.
 */
package app.portfolio;

import java.util.TimerTask;

import jutils.StringUtils;

class TimeoutTask extends TimerTask {

   final RequestTracker owner;

   private TimeoutTask(RequestTracker owner) {
      this.owner = owner;
   }

   public void run() {
	   synchronized( StringUtils.getLock()) {
		   this.owner.onTimeOut();
	   }
   }

   TimeoutTask(RequestTracker owner, TimeoutMarker marker) {
      this(owner);
   }
}
