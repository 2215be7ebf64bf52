/*
 * On each value, builds a ChartDataItem from the key and the source's current remaining quantity,
 * hands it to the owner's listener, and only then has ChartModel update the subscription set for
 * that key. The incoming value itself is not used.
 */
package solleza;

import java.util.Set;

import com.ib.support.indicator.IntCallback;

import solleza.data.ChartDataItem;

import jutils.RemainingQuantity;

class SubscriptionCallback implements IntCallback{

  final ChartModel owner;

  final String key;

  final RemainingQuantity source;

  final Set subscriptions;

  SubscriptionCallback(ChartModel owner, String key, RemainingQuantity source, Set subscriptions){
    super();
    this.owner = owner;
    this.key = key;
    this.source = source;
    this.subscriptions = subscriptions;
  }

  @Override
  public void onValue(int value){
    ChartDataItem item = new ChartDataItem(key, source.getRemaining());
    ChartModel.listenerOf(owner).onDataItem(item);
    ChartModel.updateSubscriptions(owner, subscriptions, key);
  }
}
