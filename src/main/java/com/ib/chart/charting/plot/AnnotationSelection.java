package com.ib.chart.charting.plot;

import java.awt.geom.Point2D;

import belvalio.chart.TwsChartAnnotation;

/**
 * What of an annotation the pointer is over: the annotation, the point of it that a drag moves,
 * and the arrow end (with the arrow's point) under the pointer. The mouse handler picks its tool
 * from it; the plot's marker controller keeps it as the pointer moves.
 */
public interface AnnotationSelection {

    TwsChartAnnotation getAnnotation();

    /** The point of the annotation that a drag moves, or null. */
    Point2D getDragPoint();

    /** The arrow end under the pointer, or null. */
    TwsChartAnnotation.ArrowEnd getArrowEnd();

    Point2D getArrowPoint();
}
