package com.ib.chart.settings.gui;

import veldaren.PopupOwner;

public class ActionMenuItem extends PopupOwner {
    public ActionMenuItem(Object label) {
        super(label);
    }
}
