/*
 * Caches trading schedules per request key, built from a contract and an optional exchange, and
 * hands them to ResultListener callbacks. Orders enter through load, which may first ask the
 * contract store for a linked contract or switch to the order's other leg. It then goes through
 * loadByCode and loadByContractAndExchange to buildKey and loadRequest. loadRequest delivers a
 * cached schedule at once through deliverResult; otherwise it queues a SessionRunner on a
 * single-thread executor chosen by key type. getCachedSchedule follows the same routing as load
 * but only reads the cache. Public entry points lock the instance, and the cache map is also a
 * synchronized map.
 */
package feature.timerange;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import jclient.AppContext;
import jclient.Contract2;
import jclient.Order;

import jfix.Contract;
import jfix.DefinitionDescriptor;
import jfix.OrderType;

import jibtypes.OrderKind;

import jsecdef.SecurityDefinition;

import jutils.StringUtils;

/**
 * Keeps one ScheduleHolder per request key in cache and one executor per key type in executors;
 * entries are only ever added.
 */
public class ScheduleCache {
   private static final long REFRESH_INTERVAL_MS = 1000L;
   /**
    * Maps a ComboRequest key to its ScheduleHolder, so lookups depend on the key classes' equals
    * and hashCode.
    */
   private final Map cache = Collections.synchronizedMap(new HashMap());
   /**
    * Maps a request key type to the Executor created for it in loadRequest; it is read and written
    * only under the instance lock.
    */
   private final Map executors = new HashMap();

   /**
    * Calls AppContext.getInstance() each time; the routing checks read settings and the contract
    * store through it.
    */
   public AppContext getStore() {
      return AppContext.getInstance();
   }

   /**
    * With stateFlag at 0, lookup is enabled and the linked conid is not Integer.MAX_VALUE: the
    * linked contract is requested with a SessionEventForwarder holding this cache, the listener
    * and the order, and the method returns without loading anything. Otherwise the other leg is
    * loaded if requiresRefresh holds, or else the order's own contract at its exchange.
    */
   public synchronized void load(Order order, ResultListener listener) {
      int stateFlag = TradingSchedule.stateFlag;
      boolean requiresRefresh = this.hasValidId(order);
      if (stateFlag == 0) {
         if (requiresRefresh) {
            this.getStore().getContractStore().requestContract(order.getContractDetails().getLinkedConid(), OrderType.DEFAULT, new SessionEventForwarder(this, listener, order));
            if (stateFlag == 0) {
               return;
            }
         }

         // Reached only without a usable linked conid; decides whether the other leg's schedule
         // stands in for this order.
         requiresRefresh = this.requiresRefresh(order);
      }

      if (requiresRefresh) {
         this.loadByCode(order.getOtherLeg(), listener);
         if (stateFlag == 0) {
            return;
         }
      }

      this.loadByCode(order, listener);
   }

   /**
    * True only when lookup is enabled, the contract is virtual, the details are combined, the
    * other leg exists and is active, and the order has no schedule of its own. A non-STANDARD
    * order is also rejected when restricted or halted. A null other leg is caught before isActive
    * is called on it.
    */
   private boolean requiresRefresh(Order order) {
      if (!this.getStore().getSettings().isScheduleLookupEnabled()) {
         return false;
      }

      if (!order.getContract().isVirtual()) {
         return false;
      }

      if (!order.hasOtherLeg()) {
         return false;
      }

      Order otherLeg = order.getOtherLeg();
      if (otherLeg == null) {
         return false;
      }

      otherLeg = order.getOtherLeg();
      if (!otherLeg.isActive()) {
         return false;
      }

      if (!order.getContractDetails().isCombined()) {
         return false;
      }

      if (order.getKind() != OrderKind.STANDARD) {
         if (order.getContractDetails().isRestricted()) {
            return false;
         }

         if (order.getContractDetails().isHalted()) {
            return false;
         }
      }

      return !order.hasOwnSchedule();
   }

   /**
    * Integer.MAX_VALUE marks a missing linked conid; any other value, including 0 or a negative
    * one, counts as valid while lookup is enabled.
    */
   private boolean hasValidId(Order order) {
      if (!this.getStore().getSettings().isScheduleLookupEnabled()) {
         return false;
      }

      return order.getContractDetails().getLinkedConid() != Integer.MAX_VALUE;
   }

   /**
    * Passes the order's exchange, so buildKey gives a separate key when that exchange differs from
    * the contract's own.
    */
   public synchronized void loadByCode(Order order, ResultListener listener) {
      this.loadByContractAndExchange(order.getContract(), listener, order.getExchange());
   }

   /**
    * A null exchange makes buildKey key by the contract alone.
    */
   public synchronized void loadByContract(Contract contract, ResultListener listener) {
      this.loadByContractAndExchange(contract, listener, (String)null);
   }

   /**
    * With stateFlag at 0, a composite-type contract that is not a Contract2 cannot be keyed, so
    * the listener gets onComplete and no schedule.
    */
   private synchronized void loadByContractAndExchange(Contract contract, ResultListener listener, String exchange) {
      int stateFlag = TradingSchedule.stateFlag;
      if (stateFlag == 0) {
         if (OrderType.isComposite(contract.getType()) && !(contract instanceof Contract2)) {
            listener.onComplete();
            return;
         }
      }

      this.loadRequest(buildKey(contract, exchange), listener);
   }

   /**
    * A hit is delivered on the caller's thread while the lock is held. A miss queues a
    * SessionRunner, so the listener is called later from that executor's thread.
    */
   public synchronized void loadRequest(ComboRequest request, ResultListener listener) {
      TradingSchedule schedule = this.getCachedData(request);
      if (schedule != null) {
         deliverResult(request, listener, schedule);
         return;
      }

      // one single-threaded executor per request key
      Executor executor = (Executor)this.executors.get(request.getRequestKeyType());
      if (executor == null) {
         // Tasks sharing a key type run one after another in submission order; the thread lives as
         // long as this cache holds the executor.
         executor = Executors.newSingleThreadExecutor();
         this.executors.put(request.getRequestKeyType(), executor);
      }

      executor.execute(new SessionRunner(this, listener, request));
   }

   /**
    * With stateFlag at 0, a RequestAwareListener gets the schedule and the request's label through
    * onScheduleLoadedFor, and not onResult; any other listener gets onResult.
    */
   public static void deliverResult(ComboRequest request, ResultListener listener, TradingSchedule schedule) {
      int stateFlag = TradingSchedule.stateFlag;
      ResultListener l = listener;
      if (stateFlag == 0) {
         if (listener instanceof RequestAwareListener) {
            ((RequestAwareListener)listener).onScheduleLoadedFor(schedule, request.getLabel());
            if (stateFlag == 0) {
               return;
            }
         }

         l = listener;
      }

      l.onResult(schedule);
   }

   /**
    * Creates and stores a ScheduleHolder the first time a key is seen. If the request is
    * available, the listener is registered on the holder to be told later; otherwise onComplete is
    * called at once.
    */
   private void enqueueListener(ComboRequest request, ResultListener listener) {
      int stateFlag = TradingSchedule.stateFlag;
      ScheduleHolder holder = (ScheduleHolder)this.cache.get(request);
      if (stateFlag == 0 && holder == null) {
         holder = new ScheduleHolder(request);
         this.cache.put(request, holder);
      }

      if (request.isAvailable()) {
         holder.addListener(listener);
         if (stateFlag == 0) {
            return;
         }
      }

      listener.onComplete();
   }

   /**
    * Resolves a linked conid synchronously from the contract store and yields null when
    * Contract2.isInvalid rejects it. Nothing is fetched here, so an uncached schedule gives null.
    */
   public synchronized TradingSchedule getCachedSchedule(Order order) {
      int stateFlag = TradingSchedule.stateFlag;
      boolean requiresRefresh = this.hasValidId(order);
      if (stateFlag == 0) {
         if (requiresRefresh) {
            Contract2 contract = this.getStore().getContractStore().getContract(order.getContractDetails().getLinkedConid());
            return !Contract2.isInvalid(contract) ? this.getSchedule(contract, order.getExchange()) : null;
         }

         requiresRefresh = this.requiresRefresh(order);
      }

      if (requiresRefresh) {
         return this.getScheduleFor(order.getOtherLeg());
      }

      return this.getSchedule(order.getContract(), order.getExchange());
   }

   public synchronized TradingSchedule getScheduleFor(Order order) {
      return this.getSchedule(order.getContract(), order.getExchange());
   }

   private synchronized TradingSchedule getSchedule(Contract contract, String exchange) {
      return this.getCachedData(buildKey(contract, exchange));
   }

   /**
    * With stateFlag at 0, a key with no holder gives null; a present holder returns whatever its
    * getSchedule holds.
    */
   private TradingSchedule getCachedData(ComboRequest request) {
      ScheduleHolder holder = (ScheduleHolder)this.cache.get(request);
      return TradingSchedule.stateFlag == 0 ? (holder == null ? null : holder.getSchedule()) : holder.getSchedule();
   }

   public synchronized TradingSchedule getSchedule(Contract contract) {
      return this.getSchedule(contract, (String)null);
   }

   /**
    * A composite-type Contract2 gets a ComboRequestImpl. A non-empty exchange that differs from
    * the contract's own gives SmartRequestKey(descriptor, exchange). Otherwise a non-empty symbol
    * gives SmartRequestKey(descriptor), and no symbol gives a NativeRequestKey. E.g. a contract
    * listed at A and asked for at B keys as (desc, B); asked for at A or with null, it keys as
    * (desc).
    */
   private static ComboRequest buildKey(Contract contract, String exchange) {
      int stateFlag = TradingSchedule.stateFlag;
      String symbol = contract.getSymbol();
      // fx is reused to hold each successive test result, not only the composite check.
      boolean fx = OrderType.isComposite(contract.getType());
      if (stateFlag == 0) {
         if (fx) {
            fx = contract instanceof Contract2;
            if (stateFlag == 0) {
               if (fx) {
                  return new ComboRequestImpl((Contract2)contract);
               }

               fx = StringUtils.isNotEmpty(exchange);
            }
         } else {
            fx = StringUtils.isNotEmpty(exchange);
         }
      }

      if (stateFlag == 0) {
         if (fx) {
            fx = StringUtils.isEqual(contract.getExchange(), exchange);
            if (stateFlag == 0) {
               if (!fx) {
                  return new SmartRequestKey(new DefinitionDescriptor(contract), exchange);
               }

               fx = StringUtils.isNotEmpty(symbol);
            }
         } else {
            fx = StringUtils.isNotEmpty(symbol);
         }
      }

      return fx ? new SmartRequestKey(new DefinitionDescriptor(contract)) : NativeRequestKey.forRequest(new DefinitionDescriptor(contract));
   }

   /**
    * These static hooks give package code access to the private loadByContractAndExchange and
    * enqueueListener and to loadRequest.
    */
   static void forwardLoadByContract(ScheduleCache cache, Contract contract, ResultListener listener, String exchange) {
      cache.loadByContractAndExchange(contract, listener, exchange);
   }

   static void forwardEnqueue(ScheduleCache cache, ComboRequest request, ResultListener listener) {
      cache.enqueueListener(request, listener);
   }

   static void forwardRequest(ScheduleCache cache, ResultListener listener, ComboRequest request) {
      cache.loadRequest(request, listener);
   }

   /** Loads the schedule of the exchange the definition is at (a batch's definition). */
   public void loadForDefinition(SecurityDefinition definition, ResultListener listener) {
      // Always keyed natively, bypassing buildKey's exchange and symbol checks.
      this.loadRequest(NativeRequestKey.forRequest(new DefinitionDescriptor(definition)), listener);
   }
}
