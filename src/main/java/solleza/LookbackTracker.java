/*
 * Keeps, per graph-settings key, the largest indicator lookback recorded, read back through
 * getLookback. computeLookback walks a settings object's indicators, asking the owner's indicator
 * manager for each one's value, and recurses into sub-settings with the parent indicator's value
 * added as an offset.
 */
package solleza;

import java.util.HashMap;
import java.util.Map;

import belvalio.chart.TwsGraphSettings;

public class LookbackTracker{

  protected LookbackTracker(ChartModel owner){
    this.owner = owner;
  }

  private final ChartModel owner;

  /**
   * Maps settings key strings to Integer lookbacks; updateLookback only ever raises a stored
   * entry.
   */
  private final Map cache = new HashMap();

  public int getLookback(TwsGraphSettings settings){
    return lookupLookback(getLookbackKey(settings));
  }

  @Override
  public String toString(){
    return cache.toString();
  }

  /**
   * Keeps the larger value: a stored 20 and a new 14 keep 20, while a missing key counts as 0 when
   * ChartModel.enabled is false.
   */
  protected void updateLookback(TwsGraphSettings settings, int lookback){
    String key = getLookbackKey(settings);
    int old = lookupLookback(key);
    int max = Math.max(old, lookback);
    cache.put(key, max);
  }

  protected void computeLookback(TwsGraphSettings settings){
    computeLookbackFor(settings, 0);
  }

  protected void computeLookbackFor(TwsGraphSettings settings, int offset){
    if(!ChartModel.enabled){
      if(!settings.isEnabled()){
        return;
      }
    }
    com.ib.support.indicator.IndicatorEntry[] indicators = settings.getIndicators().toArray();
    int weight = 0;
    for(int i=0, length = indicators.length; i < length; i++){
      com.ib.support.indicator.IndicatorEntry indicator = indicators[i];
      // This local string is the settings' identifier and hides the model field, which is why the
      // model is reached through this.owner below.
      String owner = settings.getIdentifier();
      if(indicator.hasSubSettings()){
        // The counter hands out sub-settings in order, so the second indicator that has
        // sub-settings gets sub-settings index 1.
        TwsGraphSettings subSettings = settings.getSubSettings(weight++, false);
        String subOwner = subSettings.getIdentifier();
        // Offsets add up down the tree: parent offset 0 and a lookup value of 10 give the child
        // offset 10, so a child indicator worth 5 records 15.
        computeLookbackFor(subSettings, offset + this.owner.getIndicatorManager().lookup(subOwner, owner).getValue());
        if(ChartModel.enabled){
          String key = settings.getIndicators().getIndicatorKey(settings);
          int lookback = offset + this.owner.getIndicatorManager().lookup(key, owner).getValue();
          updateLookback(settings, lookback);
        }
      }else{
        String key = settings.getIndicators().getIndicatorKey(settings);
        int lookback = offset + this.owner.getIndicatorManager().lookup(key, owner).getValue();
        updateLookback(settings, lookback);
      }
      // With ChartModel.enabled true, only the first indicator is processed.
      if(ChartModel.enabled){
        break;
      }
    }
  }

  private int lookupLookback(String key){
    Integer lookback = (Integer)cache.get(key);
    if(!ChartModel.enabled){
      if(lookback == null){
        return 0;
      }
    }
    return lookback;
  }

  /**
   * With ChartModel.enabled false, enabled settings are first resolved through the owner, so the
   * key comes from the resolved settings.
   */
  private String getLookbackKey(TwsGraphSettings settings){
    if(!ChartModel.enabled){
      settings = settings.isEnabled() ? owner.resolveSettings(settings) : settings;
    }
    return settings.toKey();
  }
}
