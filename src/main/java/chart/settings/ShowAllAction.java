package chart.settings;

import trader.common.ClientCallback;

public class ShowAllAction implements ClientCallback {
}
