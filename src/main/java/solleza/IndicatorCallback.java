/*
 * Whenever any value arrives, registers the stored callback with the owner's indicator manager
 * under the key IndicatorKeys derives from the name; the value itself is ignored.
 */
package solleza;

import com.ib.support.indicator.IntCallback;

import solleza.indicator.IndicatorKeys;

class IndicatorCallback implements IntCallback{

  final ChartModel owner;

  final String name;

  final IntCallback callback;

  IndicatorCallback(ChartModel owner, String name, IntCallback callback){
    super();
    this.owner = owner;
    this.name = name;
    this.callback = callback;
  }

  @Override
  public void onValue(int value){
    String key = IndicatorKeys.keyOf(name);
    owner.getIndicatorManager()
        .register(key, callback);
  }
}
