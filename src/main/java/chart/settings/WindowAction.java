package chart.settings;

import trader.common.ClientCallback;

/**
 * An action the chart launcher runs once for each open window (ChartWindowLauncher.runAction).
 */
public abstract class WindowAction implements ClientCallback {
}
