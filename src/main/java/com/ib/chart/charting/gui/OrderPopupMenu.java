/*
 * Order context menu for the chart, built on the order-table popup with its set-default items plus
 * one chart color action tied to the drag handler.
 */
package com.ib.chart.charting.gui;

import java.awt.event.MouseEvent;

import com.ib.chart.order.OrderData;
import jclient.popup.OrderTablePopupMenu;
import trader.common.hotkey.HotkeyContext;

class OrderPopupMenu extends OrderTablePopupMenu {
    private final ChartColorAction orderPanel;
    final ChartMouseHandler2 myOrderTableOrderDragHandler;

    public OrderPopupMenu(ChartMouseHandler2 handler, HotkeyContext context) {
        super(context);
        this.myOrderTableOrderDragHandler = handler;
        this.orderPanel = new ChartColorAction(this.myOrderTableOrderDragHandler);
        this.addSetDefaultItems();
        this.addItem(this.orderPanel);
    }

    public void showForOrder(MouseEvent event, OrderData order) {
        // The order is bound to both the menu and the color action before the menu is shown. The
        // menu appears at the click point, in the clicked component's coordinates.
        this.bindOrder(order.getOrder());
        this.orderPanel.setOrder(order);
        this.getPopupMenu().show(event.getComponent(), event.getX(), event.getY());
    }
}
