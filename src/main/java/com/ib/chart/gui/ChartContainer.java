/*
 * A horizontal scroll range bound to a series scroll model. Dragging is enabled, the step buttons
 * are hidden, and wheel turns go to a wheel listener. A refresh or a mouse press stops the series'
 * auto-scroll. The class also owns the price-axis lock handler, whose static helpers apply and
 * redraw the lock state when it is toggled.
 */
package com.ib.chart.gui;

import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

import cybezo.data.series.SeriesScrollModel;

import veldaren.BoundedRange;

public class ChartContainer extends BoundedRange {

    private static final int gapSize = 3;
    private static final Border emptyBorder = BorderFactory.createEmptyBorder(0, gapSize, 0, gapSize);

    private final SeriesScrollModel series;
    private final PriceAxisPanel lockHandler;

    public ChartContainer(SeriesScrollModel series) {
        super(series);

        this.series = series;

        setDragEnabled(true);
        setButtonsVisible(false);

        lockHandler = new PriceAxisPanel(this);
        addMouseWheelListener(new ScrollWheelListener(this));
    }

    public PriceAxisPanel getLockHandler() {
        return lockHandler;
    }

    @Override
    public void refresh() {
        super.refresh();
        series.cancelAutoScroll();
    }

    @Override
    protected void onMouseDown(MouseEvent e) {
        series.cancelAutoScroll();
        super.onMouseDown(e);
    }

    public void onLockToggled() {
        PriceAxisPanel.applyLockState(lockHandler);
        PriceAxisPanel.refreshView(lockHandler);
    }

    /** One wheel step: a tenth of the visible extent, as the scroll buttons step. */
    int getScrollStep() {
        // Uses integer division. An extent of 45 gives a step of 4. Any extent below 10 gives 0,
        // which is raised to 1 so the wheel always moves.
        return Math.max(1, currentExtent() / 10);
    }

    static SeriesScrollModel getScrollBar(ChartContainer container) {
        return container.series;
    }

    static Border getEmptyBorder() {
        return emptyBorder;
    }

}
