package com.ib.chart;

import jclient.ManagedFrame;
import jclient.UiFactory;
import trader.common.TitleButtonIcon;

public class ChartWindow extends ManagedFrame implements ChartWindowHost {
    public ChartWindow(UiFactory uiFactory, String title, TitleButtonIcon icon) {
        super(uiFactory, title, icon);
    }
}
