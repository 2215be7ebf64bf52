/*
 * Tracks which callbacks listen on which contracts and keeps the contract feed subscribed while
 * any callback does. subscribe moves a callback into a pending subscription: its contracts go to a
 * separate feed registration and it leaves the shared lists. While a callback is pending,
 * addListener and removeListener only edit that pending set; unsubscribe moves the contracts back,
 * and releaseListener drops everything. The class also holds a record buffer per key, with the
 * empty key created in the constructor, and flushAll hands each buffer to its matching record
 * store.
 */
package broker.riskfeed;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.service.ContractFeed;
import broker.riskfeed.ServiceListener;
import com.ib.nia.service.ServiceRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RiskFeedSubscriptions
{
  /**
   * removeListener drops a contract once its list empties, so a key here normally has at least one
   * callback.
   */
  public final HashMap listenersByContract = new HashMap();

  private final HashMap keyedBuffers = new HashMap();

  /**
   * Maps a callback to its PendingSubscription; while a callback is pending, it is absent from the
   * listenersByContract lists.
   */
  private final HashMap pendingSubscriptions = new HashMap();

  /**
   * Wrapped with Collections.synchronizedSet, so each access through keysOf is synchronized even
   * without this object's lock.
   */
  private final Set keys = Collections.synchronizedSet(new HashSet());

  private ContractFeed service;

  private ServiceListener listener;

  public RiskFeedSubscriptions()
  {
    listener = new FeedServiceListener(this);
    // The default buffer under the empty key exists from the start, and flushAll sends it to the
    // default store.
    keyedBuffers.put("", new RecordBuffer());
    service = (ContractFeed)ServiceRegistry.getInstance().register(listener);
  }

  public synchronized void addListener(ContractID contract, ContractCallback callback)
  {
    if (callback == null) {
      return;
    }
    // A pending callback only gains the contract in its pending set; the shared feed is not
    // touched.
    PendingSubscription tag = (PendingSubscription)this.pendingSubscriptions.get(callback);
    if (tag != null) {
      tag.contracts.add(contract);
      return;
    } 
    List callbacks = (List)this.listenersByContract.get(contract);
    if (callbacks == null) {
      callbacks = new ArrayList();
      this.listenersByContract.put(contract, callbacks);
      callbacks.add(callback);
      this.service.subscribe(contract);
      return;
    } 
    // A callback that is already listed is neither added nor subscribed again.
    if (callbacks.contains(callback)) {
      return;
    }
    callbacks.add(callback);
    // Each further distinct callback subscribes the contract again, not only the first one.
    this.service.subscribe(contract);
  }


  public synchronized void removeListener(ContractID contract, ContractCallback callback) {
    PendingSubscription tag = (PendingSubscription)this.pendingSubscriptions.get(callback);
    if (tag != null) {
      tag.contracts.remove(contract);
      return;
    } 
    List callbacks = (List)this.listenersByContract.get(contract);
    if (callbacks == null) {
      return;
    }
    // An empty list is left in place without unsubscribing.
    if (callbacks.isEmpty()) {
      return;
    }
    callbacks.remove(callback);
    if (!callbacks.isEmpty()) {
      return;
    }
    // The contract is unsubscribed and its entry removed only when its last callback goes.
    this.listenersByContract.remove(contract);
    this.service.unsubscribe(contract);
  }


  public synchronized void addKey(String keyName) {
    // Adding an existing key again replaces its buffer, and unflushed records in the old buffer
    // are dropped without clear being called.
    this.keyedBuffers.put(keyName, new RecordBuffer());
    this.keys.add(keyName);
  }

  public synchronized void removeKey(String keyName) {
    RecordBuffer b = (RecordBuffer)this.keyedBuffers.remove(keyName);
    if (b != null) {
      b.clear();
    } 
    this.keys.remove(keyName);
  }


  /**
   * A null from takeRecords is skipped, and records taken for a key whose store lookup returns
   * null are lost.
   */
  public synchronized void flushAll() {
    for (Iterator iterator = this.keyedBuffers.entrySet().iterator(); iterator.hasNext(); ) {
      Map.Entry entry = (Map.Entry)iterator.next();
      String key = (String)entry.getKey();
      HashMap records = ((RecordBuffer)entry.getValue()).takeRecords();
      if (records != null) {
        // the empty key stands for the default store
        if ("".equals(key)) {
          RiskContext.getInstance().getDefaultStore().store(records);
          continue;
        } 
        RecordStore storage = RiskContext.getInstance().getStore(key);
        if (storage != null) {
          storage.store(records);
        }
      } 
    } 
  }


  public synchronized void subscribe(ContractCallback callback) {
    // A callback that is already pending is left unchanged.
    if (this.pendingSubscriptions.containsKey(callback)) {
      return;
    }
    // The pending set starts from the contracts this callback listens on.
    HashSet callbackContracts = new HashSet();
    for (Iterator iterator = this.listenersByContract.entrySet().iterator(); iterator.hasNext(); ) {
      Map.Entry entry = (Map.Entry)iterator.next();
      if (((List)entry.getValue()).contains(callback)) {
        callbackContracts.add(entry.getKey());
      }
    }
    PendingSubscription tag = new PendingSubscription(this, callbackContracts);
    // The tag's own listener gets a separate feed registration, subscribed to all the collected
    // contracts at once.
    ServiceListener tagListener = tag.serviceListener;
    ((ContractFeed)ServiceRegistry.getInstance().register(tagListener)).subscribeAll(tag.contracts);
    
    // The callback must be removed from the shared lists before it is recorded as pending; once it
    // is in pendingSubscriptions, removeListener would only edit the tag's set.
    for (Iterator iterator = tag.contracts.iterator(); iterator.hasNext(); ) {
      ContractID contract = (ContractID)iterator.next();
      removeListener(contract, callback);
    } 
    this.pendingSubscriptions.put(callback, tag);
  }

  public synchronized void unsubscribe(ContractCallback callback) {
    // The tag is removed first so that addListener writes to the shared lists, not back into the
    // tag; the pending set may have grown or shrunk while the callback was pending.
    PendingSubscription tag = (PendingSubscription)this.pendingSubscriptions.remove(callback);
    if (tag != null) {
      for (Iterator iterator = tag.contracts.iterator(); iterator.hasNext(); ) {
        ContractID contract = (ContractID)iterator.next();
        addListener(contract, callback);
      } 
      ServiceRegistry.getInstance().unregister(tag.serviceListener);
    } 
  }

  public synchronized void releaseListener(ContractCallback callback) {
    PendingSubscription tag = (PendingSubscription)this.pendingSubscriptions.remove(callback);
    if (tag != null)
      ServiceRegistry.getInstance().unregister(tag.serviceListener); 
    // The loop iterates over a copy of the key set because removeListener can remove entries from
    // listenersByContract during it.
    for (Iterator iterator = (new HashSet(this.listenersByContract.keySet())).iterator(); iterator.hasNext(); ) {
      ContractID contract = (ContractID)iterator.next();
      removeListener(contract, callback);
    }
  }

  /**
   * These static accessors give package code the internal buffers map and key set directly, not
   * copies.
   */
  static HashMap keyedBuffersOf(RiskFeedSubscriptions subscriptions) {
    return subscriptions.keyedBuffers;
  }

  static Set keysOf(RiskFeedSubscriptions subscriptions) {
    return subscriptions.keys;
  }
}
