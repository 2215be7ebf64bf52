package chart.settings;

import trader.common.ClientCallback;

public class ClearWindowsAction implements ClientCallback {
}
