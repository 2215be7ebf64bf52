/*
 * Turns an int into a long scale by multiplying it by the owner's scale base, raised to at least
 * 5, and forwards the result.
 */
package solleza;

import com.ib.support.indicator.IntCallback;

class ScaleCallback implements IntCallback{

  final ChartModel owner;

  final com.ib.support.indicator.LongCallback indicator;

  ScaleCallback(ChartModel owner, com.ib.support.indicator.LongCallback indicator){
    super();
    this.owner = owner;
    this.indicator = indicator;
  }

  @Override
  public void onValue(int value){
    // A base of 3 is raised to 5, so a value of 4 yields 20.
    long scaleBase = Math.max(owner.getScaleBase(), 5L);
    long scale = scaleBase * value;
    indicator.onValue(scale);
  }
}
