/*
 * On each value, registers the stored callback with the owner's indicator manager under the raw
 * name, not passed through IndicatorKeys; the value is ignored.
 */
package solleza;

import com.ib.support.indicator.IntCallback;

class IndicatorSimpleCallback implements IntCallback{

  final ChartModel owner;

  final String name;

  final IntCallback callback;

  IndicatorSimpleCallback(ChartModel owner, String name, IntCallback callback){
    super();
    this.owner = owner;
    this.name = name;
    this.callback = callback;
  }

  @Override
  public void onValue(int value){
    owner.getIndicatorManager().register(name, callback);
  }
}
