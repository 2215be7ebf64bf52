/*
 * Holds the market-data state of one record: readiness flags for live, delayed and frozen top of
 * book, the regular and frozen subscription flags, reject state, and an ObserverRegistry of
 * observers with priorities. setSubscribed raises a subscription flag, and setSubscribedByType,
 * when data of a type arrives, records readiness and lowers the matching subscription flag.
 * Observers arrive through addObserver directly or as forwarders wrapping tick listeners, and the
 * overridable hooks fire on add and removal, the frozen ones only for frozen-capable observers,
 * unless the server is realtime-only. Changes go out through notifyObservers, filtered by scope
 * and type, through notifyListeners to book and trade listeners, and through applyAction, which
 * reports to the registry whether wasChanged flipped. Access-level listeners form a separate,
 * lazily created set.
 */
package jclient;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import jccp.MarketDataType;

import generictick.GenericTickType;

import iserver.ServerConfig;

import jclient.record.AccessLevelListener;
import jclient.record.CheckedFilter;
import jclient.record.FeedCallback;
import jclient.record.IAccessLevelListener;
import jclient.record.Priority;
import jclient.record.SortableRecordList;

import ixnorel.PriceTickSubscription;

import jutils.ListenerSet;
import jutils.StringUtils;

import obtator.jutils.Logger;

/**
 * Base class of a market data record that keeps its subscription state and the observers that are
 * notified about its changes.
 */
public abstract class FeedEvent {
  /**
   * Used in dumpObservers whenever no page name can be found.
   */
  private static final String NA_TEXT = "n/a";

  /**
   * Set by setSubscribedByType with TOP, never by a plain setter.
   */
  private boolean topReady;
  private boolean pendingUpdate;
  /**
   * Seconds since the epoch, set by {@link #touchUpdateTime()}.
   */
  protected long lastUpdateTime = 0;
  private boolean regularSubscribed;
  private boolean frozenTopSubscribed;
  private boolean closed;
  /**
   * Created lazily in addListener by double-checked locking; volatile so another thread sees the
   * finished set rather than a partly built one.
   */
  private volatile Set<TradeListener> listeners;
  private boolean pendingSubscribe;
  private boolean wasChanged;
  /**
   * Also written by the package-level setSubscribedHintOf, as queued is by setQueuedOf.
   */
  private boolean subscribedHint;
  private boolean queued;

  private boolean delayedTop;
  private boolean frozenTop;
  private boolean rejected;
  /**
   * setFrozenRejectType never stores REJECTED_SUBSCRIBE_REGULAR here, but setRejectTypeOf writes
   * any value directly.
   */
  private RecObservable.FrozenRejectType frozenRejectType
      = RecObservable.FrozenRejectType.NOT_REJECTED;
  /**
   * A single listener; setting another replaces it rather than adding to it.
   */
  private FeedCallback recordListener;
  private final ObserverRegistry observers = new ObserverRegistry();

  /**
   * Null until the first non-null addAccessListener, which is why every reader checks for null
   * first.
   */
  private Set<AccessLevelListener> accessListeners;
  /**
   * Shared ResultCallback instances of the kind applyAction runs against a record.
   */
  public static ResultCallback TOP_ACTION = new TopAction();
  public static ResultCallback FROZEN_TOP_ACTION = new FrozenTopAction();
  public static ResultCallback DELAYED_TOP_ACTION = new DelayedTopAction();
  public static ResultCallback ENTITLEMENT_ACTION = new EntitlementAction();

  public static ResultCallback REJECTED_ACTION = new RejectedAction();

  protected abstract void refresh();

  public boolean isTopReady() {
    return topReady;
  }

  public boolean isPendingUpdate() { return pendingUpdate; }

  public long getLastUpdateTime() { return lastUpdateTime; }

  public boolean isClosed() {
    return closed;
  }

  public boolean isPendingSubscribe() {
    return pendingSubscribe;
  }

  public boolean isDelayedTop() {
    return delayedTop;
  }

  public boolean isFrozenTop() {
    return frozenTop;
  }

  public boolean isWasChanged() {
    return wasChanged;
  }

  public boolean isAnyTopReady() {
    // True when either the live or the delayed top is ready; the non-short-circuit | gives the
    // same result as || on booleans.
    return topReady | delayedTop;
  }

  public boolean isRejected() {
    return rejected;
  }

  public RecObservable.FrozenRejectType getFrozenRejectType() {
    return frozenRejectType;
  }

  public boolean hasRecordListener() {
    return recordListener != null;
  }

  public boolean isSubscribedHint() {
    return subscribedHint;
  }

  public boolean isQueued() {
    return queued;
  }

  public boolean isRegularSubscribed() {
    return regularSubscribed;
  }

  public boolean hasAnyObserver() {
    return (observers.getCount() > 0);
  }

  public boolean hasPriorityObserver() {
    return observers.hasPriority();
  }

  public boolean hasCheckedObserver() {
    return observers.hasChecked();
  }

  public boolean hasPendingObserver() {
    return observers.hasPending();
  }

  public boolean hasFlaggedObserver() {
    return observers.hasFlagged();
  }

  public boolean hasFrozenObserver() {
    return observers.hasFrozen();
  }

  public boolean hasVisibleObserver() {
    return observers.hasVisible();
  }

  public boolean hasDirtyObserver() {
    return observers.hasDirty();
  }

  public boolean hasOtherObserver() {
    return observers.hasOther();
  }

  public boolean hasCountedObserver() {
    return (observers.getCountedSize() > 0);
  }

  public boolean hasInitialObserver() {
    return observers.hasInitial();
  }

  public void setRegularSubscribed(boolean regularSubscribed) {
    this.regularSubscribed = regularSubscribed;
  }

  public void setPendingUpdate(boolean pendingUpdate) { this.pendingUpdate = pendingUpdate; }

  public void setClosed(boolean closed) {
    this.closed = closed;
  }

  public void setPendingSubscribe(boolean pendingSubscribe) {
    this.pendingSubscribe = pendingSubscribe;
  }

  public void setWasChanged(boolean wasChanged) {
    this.wasChanged = wasChanged;
  }

  public void setRejected(boolean rejected) {
    this.rejected = rejected;
  }

  public void setRecordListener(FeedCallback recordListener) {
    this.recordListener = recordListener;
  }

  public void setSubscribedHint(boolean subscribedHint) {
    this.subscribedHint = subscribedHint;
  }

  public void setFrozenRejectType(RecObservable.FrozenRejectType type) {
    if (type == RecObservable.FrozenRejectType.REJECTED_SUBSCRIBE_REGULAR) {
      // A rejected regular subscription goes to the observers instead of being stored.
      observers.applyRejectType(type);
    } else {
      frozenRejectType = type;
    }
  }

  public void refreshAll() {
    refresh();
  }

  public boolean isSubscribed(MarketDataType type) {
    // Only FROZEN_TOP reads the frozen flag; every other type, DELAYED_TOP included, reads the
    // regular flag.
    return (type == MarketDataType.FROZEN_TOP) ? frozenTopSubscribed : regularSubscribed;
  }

  /**
   * Change {@link #regularSubscribed} (for any type but FROZEN_TOP) or {@link #frozenTopSubscribed}
   * (for FROZEN_TOP).
   */
  public void setSubscribed(boolean subscribed, MarketDataType type) {
    if (type == MarketDataType.FROZEN_TOP) {
      frozenTopSubscribed = subscribed;
    } else {
      regularSubscribed = subscribed;
    }
  }

  /**
   * Sets the flag of the received market data type and clears the matching subscription flag.
   */
  public void setSubscribedByType(boolean subscribed, MarketDataType type) {
    // For example a call with TOP and true leaves isTopReady() true and isSubscribed(TOP) false; a
    // type matching none of the three checks changes nothing.
    if (type == MarketDataType.TOP) {
      topReady = subscribed;
      regularSubscribed = false;
    }
    if (type == MarketDataType.FROZEN_TOP) {
      frozenTop = subscribed;
      frozenTopSubscribed = false;
    }
    if (type == MarketDataType.DELAYED_TOP) {
      delayedTop = subscribed;
      regularSubscribed = false;
    }
  }

  public boolean isTopViewActive(TopView view) {
    // Any view other than REGULAR or FROZEN falls through to false.
    switch (view) {
      case REGULAR:
        return regularSubscribed;

      case FROZEN:
        return frozenTopSubscribed;
    }
    return false;
  }

  /**
   * Empty hooks for subclasses, called from addObserver, removeObserver and resetObservers.
   */
  public void onObserverAddedFrozen() {
  }

  public void onObserverRemovedFrozen() {
  }

  public void onObserverAdded() {
  }

  public void onObserverRemoved() {
  }

  /**
   * Logs one line per observer with its class, a frozen marker, priority, sort column when
   * positive, and page name, then one line per trade listener.
   */
  public void dumpObservers(Logger log) {
    for (QuoteListener observer : (List<QuoteListener>) ObserverRegistry.getList(observers)) {
      final Integer priority = observers.getPriority(observer);
      int visPriority = 0;
      boolean isSortableTable = observer instanceof SortableRecordList;
      if (isSortableTable) {
        // Only SortableRecordList observers get a sort column, and it is printed only when above
        // zero.
        visPriority = ((SortableRecordList) observer).getSortColumn();
      }
      String page = NA_TEXT;
      if (observer instanceof RowContext) {
        final RowContext row = (RowContext) observer;
        // Only an AccountInfo table row supplies a page name; other rows give null, which becomes
        // n/a.
        page = (row.getTableRow() instanceof AccountInfo)
            ? ((AccountInfo) row.getTableRow()).getPageName()
            : null;
        if (page == null) page = NA_TEXT;
      }
      log.log(new StringBuilder().append("   observer=").append(observer.getClass().getName())
          .append(isFrozenRecord((Object) observer) ? " [frozen]" : "").append("  priority=").append(priority)
          .append((visPriority > 0) ? ("  visPriority=" + visPriority) : "").append("  page=").append(page)
          .toString());
    }
    // Trade listeners exist only after the first addListener(TradeListener).
    if (listeners == null) return;

    for (TradeListener tradeListener : listeners) {
      log.log("   observer=" + tradeListener.getClass().getName());
    }
  }

  public void touchUpdateTime() {
    // Integer division truncates to whole seconds, so 1,500 ms becomes 1.
    lastUpdateTime = System.currentTimeMillis() / 1000;
  }

  public void addObserver(QuoteListener observer, int priority) {
    // Checked before the observer is stored, so the frozen count does not yet include observer.
    if (isFrozenObserver(observer)) {
      onObserverAddedFrozen();
    }
    // Fires on every add unless the server is realtime-only, and before the observer is stored.
    if (! ServerConfig.getInstance().isRealtimeOnly()) {
      onObserverAdded();
    }
    observers.put(observer, Integer.valueOf(priority));
  }

  private boolean isFrozenObserver(QuoteListener observer) {
    // The observer accepts frozen ticks while no frozen observer is registered yet
    return ! ServerConfig.getInstance().isRealtimeOnly()
        && (observers.getFrozenCount() == 0)
        && (observer instanceof CheckedFilter) && ((CheckedFilter) observer).accepts(GenericTickType.FROZEN);
  }

  public void removeObserver(QuoteListener observer) {
    // The hooks below run even when observer was not registered.
    observers.remove(observer);
    // Checked after removal, so the frozen count no longer includes observer.
    if (isFrozenObserver(observer)) {
      onObserverRemovedFrozen();
    }
    if (! ServerConfig.getInstance().isRealtimeOnly()) {
      onObserverRemoved();
    }
  }

  public void resetObservers() {
    // After clearing, the frozen-removed hook fires once regardless of how many frozen observers
    // there were, and onObserverRemoved is not called.
    observers.clear();
    if (! ServerConfig.getInstance().isRealtimeOnly()) {
      onObserverRemovedFrozen();
    }
  }

  /**
   * Creates the priority of this record from the levels of its observers.
   *
   * @param detailed Whether the secondary level of the observers is to be included
   */
  protected Priority createRecord(boolean detailed) {
    boolean secondary = observers.hasSecondaryLevel();
    int level = observers.getLevel();
    // For example detailed true with a secondary level gives new Priority(level, secondary); with
    // detailed false or no secondary level the result is Priority.forLevel(level).
    if (detailed && secondary) {
      return new Priority(level, observers.getSecondaryLevel());
    }
    return Priority.forLevel(level);
  }

  public boolean isFrozenPending() {
    // True when the registry counts more observers than it filters, for example 3 against 2, or
    // when a visible observer exists while the frozen top is unsubscribed and a reject type other
    // than NOT_REJECTED is recorded.
    return (observers.getCount() > observers.getFilteredCount())
        || (observers.hasVisible() && (! frozenTopSubscribed)
            && (frozenRejectType != RecObservable.FrozenRejectType.NOT_REJECTED));
  }

  public static boolean isFrozenRecord(Object record) {
    // Anything that is not a CheckedFilter, null included, is not frozen; a CheckedFilter counts
    // only while enabled.
    if (! (record instanceof CheckedFilter)) return false;
    return ((CheckedFilter) record).isEnabled();
  }

  public void notifyRecordListener() {
    if (recordListener == null) return;

    recordListener.onFeedEvent(this);
  }

  public void notifyObservers(RecObservable.Scope scope, RecObservable.ObserverType type) {
    try {
      for (QuoteListener observer : (List<QuoteListener>) ObserverRegistry.getList(observers)) {
        // An observer is skipped when either the type or the scope declines it.
        if ((! type.mustBeNotified(observer)) || (! scope.mustBeNotified(observer))) {
          continue;
        }
        observer.onFeedEvent(this);
      }
    } catch (Exception e) {
      StringUtils.logError(e);
    }
  }

  private static boolean isPlainObserver(QuoteListener observer) {
    // Exact class match: subclasses of PriceTickSubscription do not count.
    return observer.getClass() == PriceTickSubscription.class;
  }

  public void propagateToRows(FeedEvent record, int priority) {
    // Copies only RowContext observers to the other record, each at the given priority rather than
    // its own.
    for (QuoteListener quoteListener : (List<QuoteListener>) ObserverRegistry.getList(observers)) {
      if (quoteListener instanceof RowContext) {
        record.addObserver(quoteListener, priority);
      }
    }
  }

  public List getObservers() {
    return ObserverRegistry.getList(observers);
  }

  public Integer getObserverPriority(QuoteListener observer) {
    return observers.getPriority(observer);
  }

  public void addListener(TradeListener listener) {
    if (listeners == null) {
      synchronized (this) {
        if (listeners == null) {
          listeners = new ListenerSet();
        }
      }
    }
    // Adding happens outside the lock, once the set is known to exist.
    listeners.add(listener);
  }

  public void removeListener(TradeListener listener) {
    if (listeners == null) return;

    listeners.remove(listener);
  }

  public void notifyListeners(Trade trade) {
    // Book listeners are notified before trade listeners, and each call has its own catch, so one
    // failing listener does not stop the others.
    for (BookListener listener : bookListeners) {
      try {
        listener.onGenericUpdate(trade);
      } catch (Throwable t) {
        StringUtils.logError(t);
      }
    }
    if (listeners == null) return;
    for (TradeListener listener : listeners) {
      try {
        listener.onTrade(trade);
      } catch (Throwable t) {
        StringUtils.logError(t);
      }
    }
  }

  public void applyAction(ResultCallback resultFunction) {
    boolean wasChangedBefore = wasChanged;
    try {
      resultFunction.onResult(this);
    } finally {
      // Runs in finally so the registry hears of the result even if the callback throws; the flag
      // is true only when wasChanged differs afterwards, for example false before and true after.
      observers.notifyChanged(wasChanged != wasChangedBefore);
    }
  }

  public void addAccessListener(AccessLevelListener listener) {
    // A null listener is ignored rather than stored.
    if (listener == null) {
      return;
    }
    synchronized (this) {
      if (accessListeners == null) {
        // CopyOnWriteArraySet iterates over a snapshot, so listeners added or removed during
        // fireAccessLevelChanged do not disturb the loop.
        accessListeners = new CopyOnWriteArraySet<AccessLevelListener>();
      }
    }
    accessListeners.add(listener);
  }

  public void removeAccessListener(AccessLevelListener listener) {
    if ((listener == null) || (accessListeners == null)) {
      return;
    }
    accessListeners.remove(listener);
  }

  public void fireAccessLevelChanged(final IAccessLevelListener.Action action) {
    if (accessListeners == null) {
      return;
    }
    // No exception handling here, so a throwing listener ends the loop for the rest.
    for (AccessLevelListener listener : accessListeners) {
      listener.onAccessLevelChanged(this, action);
    }
  }

  public boolean hasAccessListeners() {
    return (accessListeners != null) && (!accessListeners.isEmpty());
  }

  public Set getAccessListeners() {
    // Returns the live set itself, or null before any listener was added.
    return accessListeners;
  }

  public boolean hasAccessListenerOfType(Class type) {
    if ((accessListeners == null) || (accessListeners.isEmpty())) {
      return false;
    }
    for (AccessLevelListener listener : accessListeners) {
      // isInstance matches subclasses and implementing classes, not just the exact type.
      if (type.isInstance(listener)) return true;
    }
    return false;
  }

  static boolean isPlainRecord(QuoteListener observer) {
    return isPlainObserver(observer);
  }

  static boolean setSubscribedHintOf(FeedEvent event, boolean value) {
    // These static setters return the value they assigned.
    return event.subscribedHint = value;
  }

  static boolean setQueuedOf(FeedEvent event, boolean value) {
    return event.queued = value;
  }

  static boolean wasChangedOf(FeedEvent event) {
    return event.wasChanged;
  }

  static RecObservable.FrozenRejectType setRejectTypeOf(FeedEvent event, RecObservable.FrozenRejectType value) {
    return event.frozenRejectType = value;
  }

  /**
   * Created eagerly, unlike the trade listeners, so notifyListeners iterates it without a null
   * check.
   */
  private final Set<BookListener> bookListeners = new CopyOnWriteArraySet<BookListener>();

  /** A market data subscription follows the record as one of its observers, at that priority. */
  public void addListener(MarketDataListener listener, int priority) {
    // QuoteListeners are added directly and FeedEventListeners through a forwarder; any other
    // listener type is ignored.
    if (listener instanceof QuoteListener) {
      addObserver((QuoteListener) listener, priority);
    } else if (listener instanceof FeedEventListener) {
      final FeedEventListener tickListener = (FeedEventListener) listener;
      QuoteListener forwarder = new QuoteListener() {
        public void onFeedEvent(FeedEvent event) {
          tickListener.onTick(event);
        }
      };
      // A second add for the same tick listener replaces its forwarder, and the old one is
      // removed, so ticks arrive once, at the newest priority.
      QuoteListener previous = tickForwarders.put(tickListener, forwarder);
      if (previous != null) {
        removeObserver(previous);
      }
      addObserver(forwarder, priority);
    }
  }

  public void removeListener(MarketDataListener listener) {
    if (listener instanceof QuoteListener) {
      removeObserver((QuoteListener) listener);
    } else if (listener instanceof FeedEventListener) {
      // Removing a tick listener that was never added finds no forwarder and does nothing.
      QuoteListener forwarder = tickForwarders.remove(listener);
      if (forwarder != null) {
        removeObserver(forwarder);
      }
    }
  }

  /** The observers that hand each tick on to a tick listener, by listener. */
  private final java.util.Map<FeedEventListener, QuoteListener> tickForwarders =
      new java.util.concurrent.ConcurrentHashMap<FeedEventListener, QuoteListener>();

  /** A streaming subscription hears of each trade of the record (notifyListeners). */
  public void addListener(BookListener listener) {
    bookListeners.add(listener);
  }

  public void removeListener(BookListener listener) {
    bookListeners.remove(listener);
  }

  /** Whether the record takes its primary feed: the regular (live) top of book. */
  public boolean hasPrimaryFeed() {
    return regularSubscribed;
  }

  /** Whether the record takes a second feed: the frozen or the delayed top of book. */
  public boolean hasSecondaryFeed() {
    // Combines a subscription flag with a readiness flag: true while a frozen subscription is set
    // or once delayed data has marked delayedTop.
    return frozenTopSubscribed || delayedTop;
  }
}
