package com.ib.chart.charting.gui;

/**
 * The handler's state while no tool runs: moves only track what is under the pointer (the handler
 * picks a tool on the next press). When the pointer leaves the chart, no drag is under way any
 * more, so the hover tracking that a dragging tool held off is let through again.
 */
public class MarkerEditTool extends DelegatingChartTool {
    private final DragGate gate;

    public MarkerEditTool(PositionListener parent, DragGate gate) {
        super(parent);
        this.gate = gate;
    }

    public void mouseExited() {
        gate.setOpen(true);
    }
}
