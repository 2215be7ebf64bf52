/*
 * Whenever any value arrives, registers the stored callback together with its RemainingQuantity
 * with the owner's indicator manager, under the key IndicatorKeys derives from the name. The
 * incoming value itself is not used.
 */
package solleza;

import com.ib.support.indicator.IntCallback;

import solleza.indicator.IndicatorKeys;

import jutils.RemainingQuantity;

class IndicatorDataCallback implements IntCallback{

  final ChartModel owner;

  final String name;

  final IntCallback callback;

  final RemainingQuantity data;

  IndicatorDataCallback(ChartModel owner, String name, IntCallback callback, RemainingQuantity data){
    super();
    this.owner = owner;
    this.name = name;
    this.callback = callback;
    this.data = data;
  }

  @Override
  public void onValue(int value){
    String key = IndicatorKeys.keyOf(name);
    owner.getIndicatorManager()
        .register(key, callback, data);
  }
}
