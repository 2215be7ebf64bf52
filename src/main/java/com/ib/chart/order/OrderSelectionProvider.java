package com.ib.chart.order;

import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.TableSelectionProvider;

import trader.common.hotkey.HotkeyContainer;

/**
 * The chart quote panel's selections: the table's, else the order the mouse is on in the chart,
 * so that order hotkeys act on it.
 */
public class OrderSelectionProvider extends TableSelectionProvider {
    private final OrderChartFactory factory;

    public OrderSelectionProvider(OrderChartFactory factory, HotkeyContainer hotkeys) {
        super(hotkeys.getHotkey(), Context.CHART_TRADER__TABLE);
        this.factory = factory;
    }

    @Override
    public Selection[] getFilteredSelections() {
        Selection[] selections = super.getFilteredSelections();
        OrderData order = factory.getCurrentOrder();
        if (selections.length == 0 && order != null) {
            selections = new Selection[] { new Selection(order.getOrder(), this) };
        }
        return selections;
    }
}
