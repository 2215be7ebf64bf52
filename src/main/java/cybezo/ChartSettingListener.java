/*
 * Single-method callback that receives a ChartWindowSetting; each implementer decides how to react
 * to it.
 */
package cybezo;

import belvalio.chart.ChartWindowSetting;

public interface ChartSettingListener {
    void onSettingChanged(ChartWindowSetting chartWindowSetting);
}
