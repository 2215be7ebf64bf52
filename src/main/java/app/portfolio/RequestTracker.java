/*
 * Tracks how far loading a portfolio's contracts has got and reports it to ResolverListener
 * objects. Contract ids move from pending to resolved, and portfolio ids are counted; each change
 * passes the pending count or portfolio count to the listeners. Adding a portfolio id or a pending
 * contract restarts a 60-second TimeoutTask on the app timer. When that task fires, unresolved ids
 * are logged, listeners get onNoResponse and the model's timeout listener is called.
 */
package app.portfolio;

import java.util.HashSet;
import java.util.Iterator;

import jclient.AppContext;
import jclient.Contract2;

import jutils.StringUtils;

public class RequestTracker {

   private ProviderData model;
   /**
    * The model's portfolio, read at construction and used to check whether an id has a position.
    */
   private PortfolioModel cache;

   private final HashSet resolved = new HashSet();
   private final HashSet pending = new HashSet();
   private final HashSet portfolioIds = new HashSet();
   private final HashSet listeners = new HashSet();

   private final int timeoutMillis = 60000;
   private final int maxListed = 15;

   private TimeoutTask timeoutTask;
   private int requestCount = 0;
   private boolean active = false;

   public boolean isActive() {
      return this.active;
   }

   public ProviderData getModel() {
      return this.model;
   }

   public void setActive(boolean active) {
      this.active = active;
   }

   public RequestTracker(ProviderData model) {
      this.model = model;
      this.cache = this.model.getPortfolio();
      this.model.setTracker(this);
   }

   public void addListener(ResolverListener listener) {
      this.listeners.add(listener);
   }

   public void removeListener(ResolverListener listener) {
      this.listeners.remove(listener);
   }

   /**
    * Listeners must not be added or removed from inside a callback, since the HashSet iterator
    * would then throw ConcurrentModificationException.
    */
   public void onContractResolverProgress() {
      Iterator iterator = this.listeners.iterator();

      do {
         if (!(Position.skipChecks || iterator.hasNext())) {
            return;
         }

         ((ResolverListener)iterator.next()).onResolverProgress(this.pending.size());
      } while (!Position.skipChecks);

   }

   public void onPortfolioSizeChangeProgress() {
      Iterator iterator = this.listeners.iterator();

      do {
         if (!(Position.skipChecks || iterator.hasNext())) {
            return;
         }

         ((ResolverListener)iterator.next()).onPortfolioSizeChanged(this.portfolioIds.size());
      } while (!Position.skipChecks);

   }

   /**
    * Cancels any running timeout and sends -1 to onResolverProgress in place of a count; unlike
    * clear(), it leaves the sets as they are.
    */
   public void reset() {
      Iterator iterator;
      if (!Position.skipChecks) {
         if (this.timeoutTask != null) {
            this.timeoutTask.cancel();
            this.timeoutTask = null;
         }

         iterator = this.listeners.iterator();
      } else {
         iterator = this.listeners.iterator();
      }

      while (Position.skipChecks || iterator.hasNext()) {
         ((ResolverListener)iterator.next()).onResolverProgress(-1);
         if (Position.skipChecks) {
            break;
         }
      }

   }

   public void onNoResponse() {
      Iterator iterator = this.listeners.iterator();

      do {
         if (!(Position.skipChecks || iterator.hasNext())) {
            return;
         }

         ((ResolverListener)iterator.next()).onNoResponse();
      } while (!Position.skipChecks);

   }

   public void addPortfolio(int id) {
      // A repeated id does not grow the set but still restarts the timeout.
      this.portfolioIds.add(new Integer(id));
      this.scheduleTimeout();
   }

   public void removePortfolio(int id) {
      // An id whose position is gone from the portfolio stays in the set; listeners get the size
      // either way.
      if (!Position.skipChecks && this.cache.getPosition(id) != null) {
         this.portfolioIds.remove(new Integer(id));
      }

      this.onPortfolioSizeChangeProgress();
   }

   public void addPending(int conId) {
      if (!Position.skipChecks) {
         // Ids without a position are ignored and no listener is called; a repeated id leaves the
         // set unchanged but still restarts the timeout and raises requestCount.
         if (this.cache.getPosition(conId) == null) {
            return;
         }

         this.scheduleTimeout();
         this.pending.add(new Integer(conId));
         ++this.requestCount;
      }
      this.onContractResolverProgress();
   }

   public void removePending(int conId) {
      // Listeners are told only when the id was actually pending.
      if (Position.skipChecks || this.pending.remove(new Integer(conId))) {
         this.onContractResolverProgress();
      }

   }

   public void markResolved(int conId) {
      boolean skipChecks = Position.skipChecks;
      Integer id = new Integer(conId);
      if (!skipChecks) {
         if (this.cache.getPosition(conId) == null) {
            return;
         }

         // Only an id still pending moves to resolved, so a second call for the same id returns
         // here without notifying anyone.
         boolean removed = this.pending.remove(id);
         if (!removed) {
            return;
         }
         this.resolved.add(id);
      }

      this.onContractResolverProgress();
   }

   public boolean isResolved(Integer conId) {
      return this.resolved.contains(conId);
   }

   /**
    * A TimerTask can be scheduled only once, so each restart cancels the old task and creates a
    * new one.
    */
   private void scheduleTimeout() {
      if (!Position.skipChecks && this.timeoutTask != null) {
         this.timeoutTask.cancel();
      }

      this.timeoutTask = new TimeoutTask(this, (TimeoutMarker)null);
      // If no new pending or portfolio id arrives within 60000 ms, the task runs onTimeOut.
      AppServices.getInstance().getTimer().schedule(this.timeoutTask, 60000L);
   }

   public void logUnresolved() {
      // Takes a copy, so the log lists a snapshot of the pending ids.
      HashSet iter = new HashSet(this.pending);
      StringUtils.info("The following " + iter.size() + " contract(s) can not be fully resolved.\n" + this.describeContracts(iter));
   }

   public void onTimeOut() {
      // Any error, including one thrown by a listener, is logged here and never leaves the timer
      // task.
      try {
         this.logUnresolved();
         this.onNoResponse();
         StringUtils.info("Loading " + this.cache.getName() + "Timeout");
         this.model.getTimeoutListener().onTimeOut();
      } catch (Throwable t) {
         StringUtils.logError(t);
      }

   }

   private String describeContracts(HashSet set) {
      boolean skipChecks = Position.skipChecks;
      String desc = new String();
      int i = 0;
      Iterator iterator = set.iterator();

      while (skipChecks || iterator.hasNext()) {
         // The check runs before each entry, so at most 16 ids are listed; "... more" is added
         // only when a 17th exists.
         if (!skipChecks && i > 15) {
            desc = desc + "... more\n";
            if (!skipChecks) {
               return desc;
            }
         }

         Integer conId = (Integer)iterator.next();
         // An id missing from the contract cache is listed with ??, such as 1234(??).
         String symbol = "??";
         Contract2 c = AppContext.getInstance().getContractCache().getContract(conId);
         if (skipChecks || c != null) {
            symbol = c.getSymbol();
         }

         desc = desc + conId + "(" + symbol + ")\n";
         ++i;
         if (skipChecks) {
            break;
         }
      }

      return desc;
   }

   /** The load starts again: no timeout runs, and no contract or portfolio is pending or resolved. */
   public void clear() {
      if (this.timeoutTask != null) {
         this.timeoutTask.cancel();
         this.timeoutTask = null;
      }
      // No listener is notified, unlike in reset().
      this.pending.clear();
      this.resolved.clear();
      this.portfolioIds.clear();
   }
}
