package com.ib.chart;

import trader.configuration.data.button.ButtonsMgr;

public class ChartButtonsMgr extends ButtonsMgr {
}
