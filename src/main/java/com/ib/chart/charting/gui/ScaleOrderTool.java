/*
 * Handler that drags an order's price on the chart. Constructing it closes the given DragGate, and
 * reset as well as every release path reopen it. onPress clears the remembered scale price type.
 * Each drag, and a release that proceeds, hands the pointer's y position to placeOrderAtPrice with
 * the order and that type, passing true while dragging and false on release.
 */
package com.ib.chart.charting.gui;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import com.ib.chart.charting.plot.AnnotatedPlot;
import com.ib.chart.charting.plot.ChartPlot;
import com.ib.chart.order.OrderData;
import jclient.FixOrder.ScalePriceType;

public class ScaleOrderTool extends MouseToolBase {
    private ScalePriceType scaleType;
    private final OrderData order;
    private final DragGate gate;

    public ScaleOrderTool(ChartPlot plot, OrderData order, DragGate gate) {
        super(plot);
        this.order = order;

        this.gate = gate;
        this.gate.setOpen(false);
    }

    @Override
    public void reset() {
        gate.setOpen(true);
    }

    @Override
    public void onPress(MouseEvent me, Rectangle2D dataArea, AnnotatedPlot pw) {
        scaleType = null;
    }

    @Override
    public void onRelease(MouseEvent me, Rectangle2D dataArea, AnnotatedPlot pw) {
        int mode = MarkerContextMenu.mode;
        boolean proceed = order.isLocked();
        // In mode 0 a locked order is restored and nothing is placed; otherwise only scale orders
        // are placed on release. A release with no prior resolving drag still resolves the scale
        // type here.
        if (mode == 0) {
            if (proceed) {
                getPlot().restoreOrder(order);
                gate.setOpen(true);
                return;
            }
            proceed = this.order.isScaleOrder();
        }
        if (proceed) {
            if (mode == 0) {
                if (this.scaleType == null) {
                    this.scaleType = this.order.scalePriceTypeAt(me.getX(), me.getY());
                }
            }
            this.getPlot().placeOrderAtPrice(me.getY(), dataArea, pw, this.order, this.scaleType, false);
        }

        gate.setOpen(true);
    }

    @Override
    public Cursor getCursor() {
        return dragCursor();
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void onDrag(MouseEvent me, Rectangle2D dataArea, AnnotatedPlot pw) {
        if (MarkerContextMenu.mode==0) {
            // Resolved once per press in mode 0: onPress sets it to null, the first drag over a
            // scale order fixes it from the pointer, and later drags keep that value wherever the
            // pointer goes.
            if (this.scaleType == null) {

                if (this.order.isScaleOrder()) {
                    this.scaleType = this.order.scalePriceTypeAt(me.getX(), me.getY());
                }
            }
        }

        this.getPlot().placeOrderAtPrice(me.getY(), dataArea, pw, this.order, this.scaleType, true);
    }

    public static Cursor dragCursor() {
        return CursorTypes.DRAG;
    }
}
