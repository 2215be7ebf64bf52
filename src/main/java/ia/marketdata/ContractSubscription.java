/*
 * Holds the latest contract data for one contract key and notifies its listeners when new data
 * arrives. Adding the first listener starts a ContractUpdateListener, which is created once and
 * reused; it stores the data and dispatches it through the package-level static helpers. Removing
 * the last listener stops it. add and remove ignore keys whose conid is not positive or equals
 * Integer.MAX_VALUE. DEFAULT wraps ContractKey.EMPTY.
 */
package ia.marketdata;

import com.ib.nia.model.data.ContractData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jclient.ContractKey;

public class ContractSubscription {
  private final ContractKey client;
  
  private ContractUpdateListener listenerThread;
  
  private ContractData latestData;
  
  /**
   * Guarded by its own monitor; notifyListeners copies the set under that lock, so callbacks run
   * without holding it.
   */
  private final Set listeners = new HashSet();
  
  public static final ContractSubscription DEFAULT = new ContractSubscription(ContractKey.EMPTY);
  
  public ContractData getLatestData() {
    return this.latestData;
  }
  
  public ContractSubscription(ContractKey ib) { this.client = ib; }
  
  public static boolean isDefaultInstance(ContractSubscription sub) {
    // Null also counts as the default instance.
    return (sub == null || sub == DEFAULT);
  }
  
  private boolean isClientReady() { 
	  return (this.client.getConid() > 0 && this.client.getConid() != Integer.MAX_VALUE);
  }
  
  private boolean hasListeners() {
    synchronized (this.listeners) {
      return (this.listeners.size() > 0);
    } 
  }
  
  private void startListening() {
    boolean startThread = false;
    // The listener is created lazily once and reused; listeners are checked again under the lock,
    // and start runs after the lock is released.
    synchronized (this) {
      if (hasListeners()) {
        if (this.listenerThread == null)
          this.listenerThread = new ContractUpdateListener(this); 
        startThread = true;
      } 
    } 
    if (startThread)
      this.listenerThread.start(); 
  }
  
  private void stopListening() {
    // Stops only when no listeners remain and a listener thread exists; that thread is kept for a
    // later restart.
    if (hasListeners() || this.listenerThread == null)
      return;
    this.listenerThread.stop();
  }
  
  public void addListener(ContractListener listener) {
    if (!isClientReady())
      return; 
    if (listener != null) {
      int size;
      synchronized (this.listeners) {
        size = this.listeners.size();
        this.listeners.add(listener);
      } 
      // Only the change from zero to one listener starts listening, because the size is captured
      // before the add.
      if (size == 0)
        startListening(); 
    } 
  }
  
  public void removeListener(ContractListener listener) {
    if (!isClientReady())
      return; 
    if (listener != null) {
      int size;
      int _size;
      synchronized (this.listeners) {
        size = this.listeners.size();
        this.listeners.remove(listener);
        _size = this.listeners.size();
      } 
      // Stops only when the set is now empty and this call removed something; for example, sizes 1
      // to 0 stop listening, but 0 to 0 does not.
      if (_size != 0)
        return; 
      if (_size != size)
        stopListening(); 
    } 
  }
  
  private void notifyListeners() {
    List<ContractListener> targets;
    synchronized (this.listeners) {
      targets = new ArrayList<ContractListener>(this.listeners);
    } 
    for (ContractListener listener : targets) {
      listener.onContractChanged(this);
    } 
  }

  static ContractKey getClient(ContractSubscription subscription) {
    return subscription.client;
  }

  static ContractData setLatestData(ContractSubscription subscription, ContractData data) {
    subscription.latestData = data;
    return data;
  }

  static void dispatch(ContractSubscription subscription) {
    subscription.notifyListeners();
  }
}
