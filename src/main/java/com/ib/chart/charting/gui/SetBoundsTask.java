package com.ib.chart.charting.gui;

import com.ib.chart.charting.ChartCommand;
import com.ib.chart.charting.plot.ChartPlot;

import belvalio.chart.TwsChartAnnotation;

/**
 * The undo step of an annotation point dragged: undo puts the annotation back at its points before
 * the drag, redo at the bounds it was dragged to.
 */
public class SetBoundsTask extends ChartCommand {
    private final ChartPlot plot;
    private final TwsChartAnnotation annotation;
    private final TwsChartAnnotation backup;
    private final double left;
    private final double right;
    private final double top;
    private final double bottom;
    private double x1;
    private double y1;
    private double x2;
    private double y2;

    public SetBoundsTask(AnnotationDragTool owner, double left, double right, double top, double bottom) {
        this.plot = owner.getPlot();
        this.annotation = AnnotationDragTool.getAnnotation(owner);
        this.backup = AnnotationDragTool.getBackup(owner);
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    /** Keeps the annotation's points after the drag: which end lies at which bound. */
    public void prepare() {
        boolean leftFirst = annotation.getX1() <= annotation.getX2();
        boolean topFirst = annotation.getY1() >= annotation.getY2();
        x1 = leftFirst ? left : right;
        x2 = leftFirst ? right : left;
        y1 = topFirst ? top : bottom;
        y2 = topFirst ? bottom : top;
    }

    public boolean execute() {
        annotation.setPoints(x1, y1, x2, y2);
        plot.refresh();
        return true;
    }

    public boolean undo() {
        annotation.setPoints(backup.getX1(), backup.getY1(), backup.getX2(), backup.getY2());
        plot.refresh();
        return true;
    }
}
