package com.ib.chart.charting.gui;

import jclient.FixOrder;

public class MenuItemAction {
    /** The switch code of each scale price type, by ordinal: bottom 1, top 2, start 3. */
    static final int[] scalePriceTypeIndex = new int[FixOrder.ScalePriceType.values().length];

    static {
        scalePriceTypeIndex[FixOrder.ScalePriceType.BOTTOM.ordinal()] = 1;
        scalePriceTypeIndex[FixOrder.ScalePriceType.TOP.ordinal()] = 2;
        scalePriceTypeIndex[FixOrder.ScalePriceType.START.ordinal()] = 3;
    }
}
