package chart.settings;

import trader.common.ClientCallback;

public class ClearMarkersAction implements ClientCallback {
}
