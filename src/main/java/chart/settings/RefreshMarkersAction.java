package chart.settings;

import trader.common.ClientCallback;

public class RefreshMarkersAction implements ClientCallback {
}
