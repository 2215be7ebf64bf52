package com.ib.chart.settings.gui;

import java.awt.Frame;
import java.awt.Window;

public class IndexSelectorDialog extends Window {
    public IndexSelectorDialog(Frame arg0) {
        super(arg0);
    }
}
