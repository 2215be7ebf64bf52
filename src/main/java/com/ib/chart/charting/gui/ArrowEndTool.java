package com.ib.chart.charting.gui;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import com.ib.chart.charting.plot.AnnotatedPlot;
import com.ib.chart.charting.plot.ChartPlot;

import belvalio.chart.TwsChartAnnotation;
import belvalio.chart.TwsChartAnnotation.ArrowEnd;

/**
 * Drags the end of an annotation that carries the arrowhead under the pointer (P1 the start, P2
 * the end); the other end stays. While dragging, the annotation is shown as a temporary marker,
 * and a copy is kept so that reset puts back the original.
 */
public class ArrowEndTool extends MouseToolBase {
    private final TwsChartAnnotation annotation;
    private final ArrowEnd arrowEnd;
    private TwsChartAnnotation backup;

    public ArrowEndTool(ChartPlot plot, TwsChartAnnotation annotation, ArrowEnd arrowEnd) {
        super(plot);
        this.annotation = annotation;
        this.arrowEnd = arrowEnd;
    }

    public Cursor getCursor() {
        return CursorTypes.DRAG;
    }

    public void onPress(MouseEvent me, Rectangle2D dataArea, AnnotatedPlot pw) {
        super.onPress(me, dataArea, pw);
        backup = annotation.copy();
        getPlot().deleteMarker(annotation, false);
        getPlot().addTemporaryMarker(annotation);
    }

    public void onDrag(MouseEvent me, Rectangle2D dataArea, AnnotatedPlot pw) {
        if (moveEnd(me, dataArea, pw)) {
            getPlot().refresh();
        }
    }

    public void onRelease(MouseEvent me, Rectangle2D dataArea, AnnotatedPlot pw) {
        if (backup == null) {
            return;
        }
        moveEnd(me, dataArea, pw);
        getPlot().removeTemporaryMarker(annotation);
        getPlot().addAnnotation(annotation, false);
        backup = null;
    }

    public void reset() {
        if (backup != null) {
            getPlot().removeTemporaryMarker(annotation);
            getPlot().addAnnotation(backup, false);
            backup = null;
        }
    }

    /** Moves the dragged end to the pointer; false when the pointer is over no plot. */
    private boolean moveEnd(MouseEvent me, Rectangle2D dataArea, AnnotatedPlot pw) {
        if (pw == null) {
            return false;
        }
        double x = pixelToDomainX(me.getX(), dataArea, pw);
        double y = pixelToRangeY(me.getY(), dataArea, pw);
        if (arrowEnd == ArrowEnd.P2) {
            annotation.setPoints(annotation.getX1(), annotation.getY1(), x, y);
        } else {
            annotation.setPoints(x, y, annotation.getX2(), annotation.getY2());
        }
        return true;
    }
}
