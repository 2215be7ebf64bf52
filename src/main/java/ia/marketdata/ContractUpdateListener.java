/*
 * Passes contract data updates on to one ContractSubscription. start and stop register it with
 * DataSubscriptions or remove it. onData takes the first entry whose conid matches the
 * subscription's key, stores it as the latest data and notifies the listeners.
 */
package ia.marketdata;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.model.data.ContractData;
import com.ib.nia.service.ContractDataSubscriber;

import optionmodel.DataSubscriptions;

class ContractUpdateListener extends ContractDataSubscriber {
  final ContractSubscription subscription;
  
  public void start() {
    DataSubscriptions.subscribe(this);
  }
  
  public void stop() {
    DataSubscriptions.unsubscribe(this);
  }
  
  public ContractUpdateListener(ContractSubscription subscription) {
    // The conid is read from the subscription's key once, at construction.
    super(new ContractID(ContractSubscription.getClient(subscription).getConid()));
    this.subscription = subscription;
  }
  
  @Override
  public void onData(ContractData[] data) {
    // A null array is ignored, and entries after the first match are skipped.
    if (data != null) {
      for (int i = 0; i < data.length; i++) {
        if (data[i].getContractId().getConid() == ContractSubscription.getClient(subscription).getConid()) {
          ContractSubscription.setLatestData(subscription, data[i]);
          ContractSubscription.dispatch(subscription);
          return;
        }
      } 
    } 
  }
}
