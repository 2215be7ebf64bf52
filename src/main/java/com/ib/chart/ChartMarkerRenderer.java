/*
 * Static helpers that turn chart drawing objects into JFreeChart annotations and markers on a
 * PlotController's plots. addMarker sends each TwsChartMarker down one path by its type. An
 * AxisChartMarker draws itself through apply. A line annotation becomes an XYLineAnnotation, with
 * an optional ArrowAnnotation and, when selected, handles at its end points. An axis marker
 * becomes a ValueMarker, placed as a range or domain marker. Text becomes a TextAnnotation. Colour
 * and stroke come from the ChartMarkerState together with the colour manager and painter, and
 * plots are found by sub-chart name or taken as the primary plot.
 */
package com.ib.chart;

import com.ib.chart.charting.ChartMarkerState;
import com.ib.chart.charting.ChartPainter;
import com.ib.chart.charting.annotations.ArrowAnnotation;
import com.ib.chart.charting.annotations.OrderAnnotation;
import com.ib.chart.charting.annotations.TextAnnotation;
import com.ib.chart.charting.plot.AnnotatedPlot;
import com.ib.chart.charting.plot.ChartPlot;
import com.ib.chart.charting.plot.PlotController;
import com.ib.chart.order.OrderData;
import com.ib.chart.order.OrderRow;

import java.awt.Color;
import java.awt.Font;
import java.awt.Stroke;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import chart.settings.ChartColorMgr;

import belvalio.chart.TwsAxisMarker;
import belvalio.chart.TwsChartAnnotation;
import belvalio.chart.TwsChartMarker;
import belvalio.chart.TwsMarkerDirection;
import belvalio.chart.TwsTextAnnotation;

import jutils.StringUtils;

import org.jfree.chart.annotations.XYAnnotation;
import org.jfree.chart.annotations.XYLineAnnotation;
import org.jfree.chart.plot.Marker;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.ui.Layer;
import org.jfree.ui.RectangleAnchor;
import org.jfree.ui.RectangleInsets;
import org.jfree.ui.TextAnchor;

import obtator.jutils.ColorUtils;

public class ChartMarkerRenderer {

    /**
     * Nine anchors in a fixed order. anchorAt and indexOfAnchor both translate through this order,
     * so index 3 is CENTER and index 8 is TOP_RIGHT. Reordering or inserting an entry changes the
     * anchor that every index names.
     */
    private static final List anchors = new ArrayList();
    static {
        anchors.add(RectangleAnchor.BOTTOM);
        anchors.add(RectangleAnchor.BOTTOM_LEFT);
        anchors.add(RectangleAnchor.BOTTOM_RIGHT);
        anchors.add(RectangleAnchor.CENTER);
        anchors.add(RectangleAnchor.LEFT);
        anchors.add(RectangleAnchor.RIGHT);
        anchors.add(RectangleAnchor.TOP);
        anchors.add(RectangleAnchor.TOP_LEFT);
        anchors.add(RectangleAnchor.TOP_RIGHT);
    }

    /**
     * Returns the anchor at a table position. While ChartWindow.controlFlag is zero, a negative
     * index gives null, and so does an index of 9 or more. For example, anchorAt(7) is TOP_LEFT
     * and anchorAt(9) is null.
     */
    public static RectangleAnchor anchorAt(int index) {
        if (ChartWindow.controlFlag != 0 || index >= 0) {
            return index < anchors.size() ? (RectangleAnchor)anchors.get(index) : null;
        }
        return null;
    }

    /**
     * Gives an anchor's table position, or -1 for null or for any anchor not among the nine; for
     * example, TOP gives 6.
     */
    public static int indexOfAnchor(RectangleAnchor anchor) {
        return anchors.indexOf(anchor);
    }

    /**
     * Not instantiable; every member is static.
     */
    private ChartMarkerRenderer() {
    }

    /**
     * The lookup by sub-chart name may return null, and addToPlot skips a null plot while
     * ChartWindow.controlFlag is zero.
     */
    private static void addAnnotationByName(String plotName, PlotController controller,
                                            XYAnnotation annotation) {
        AnnotatedPlot plot = controller.getPlotByName(plotName);
        addToPlot(plot, annotation);
    }

    /**
     * Uses the controller's primary plot, not a named sub-chart; order annotations come through
     * here.
     */
    public static void addAnnotation(PlotController controller, XYAnnotation annotation) {
        AnnotatedPlot plot = controller.getPrimaryPlot();
        addToPlot(plot, annotation);
    }

    /**
     * While ChartWindow.controlFlag is zero, a null plot is skipped, so callers can pass the
     * result of a failed lookup straight in.
     */
    private static void addToPlot(AnnotatedPlot plot, XYAnnotation annotation) {
        if (ChartWindow.controlFlag != 0 || plot != null) {
            plot.addAnnotation(annotation);
        }
    }

    /**
     * Outlines rect with four thin dark-grey lines in data coordinates: the edge at minX, the edge
     * at minY, the edge at maxY and the edge at maxX. For example, a rect at (10, 5) sized 4 by 2
     * has its corners at (10, 5) and (14, 7).
     */
    public static void addBoxAnnotations(final Rectangle2D rect, final AnnotatedPlot plot) {
        addToPlot(plot, new XYLineAnnotation(rect.getMinX(), rect.getMinY(), rect.getMinX(), rect.getMaxY(), ChartPlot.THIN_STROKE, Color.DARK_GRAY));
        addToPlot(plot, new XYLineAnnotation(rect.getMinX(), rect.getMinY(), rect.getMaxX(), rect.getMinY(), ChartPlot.THIN_STROKE, Color.DARK_GRAY));
        addToPlot(plot, new XYLineAnnotation(rect.getMinX(), rect.getMaxY(), rect.getMaxX(), rect.getMaxY(), ChartPlot.THIN_STROKE, Color.DARK_GRAY));
        addToPlot(plot, new XYLineAnnotation(rect.getMaxX(), rect.getMinY(), rect.getMaxX(), rect.getMaxY(), ChartPlot.THIN_STROKE, Color.DARK_GRAY));
    }

    // line chart annotations

    public static void addChartAnnotation(final TwsChartAnnotation annotation, final ChartMarkerState state,
                                          final PlotController controller,
                                          final ChartColorMgr colorMgr,
                                          final ChartPainter palette) {
        // Colour and stroke come from the marker state, and the line joins (x1, y1) to (x2, y2) on
        // the annotation's named sub-chart.
        int controlFlag = ChartWindow.controlFlag;
        Color col = state.color(annotation, colorMgr, palette);
        Stroke stroke = state.stroke(annotation);
        XYLineAnnotation ann = createLineAnnotation(annotation, col, stroke);
        addAnnotationByName(annotation.getSubChartName(), controller, ann);
        // An arrowed annotation also gets an ArrowAnnotation on the same sub-chart, built from the
        // same state, colour manager and painter.
        if (controlFlag != 0 || annotation.hasArrow()) {
            XYAnnotation arrow = new ArrowAnnotation(annotation, colorMgr, palette, controller, state);
            addAnnotationByName(annotation.getSubChartName(), controller, arrow);
        }
        // A selected annotation also gets handles at both end points, in the line's colour.
        if (state == ChartMarkerState.SELECTED) addAnnotationEnds(annotation, controller, col);
    }

    /**
     * Builds the straight segment from the annotation's two end coordinates.
     */
    private static XYLineAnnotation createLineAnnotation(final TwsChartAnnotation annotation, final Color col, final Stroke stroke) {
        return new XYLineAnnotation(annotation.getX1(), annotation.getY1(), annotation.getX2(), annotation.getY2(),
                                    stroke, col);
    }

    /**
     * A segment from a point to itself: only the stroke gives it any visible size at that point.
     */
    private static XYLineAnnotation createPointLine(final double x, final double y, final Color col, final Stroke stroke) {
        return new XYLineAnnotation(x, y, x, y, stroke, col);
    }

    /**
     * Marks the start point and the end point on the annotation's sub-chart, each with the
     * two-layer point from addPointMarkers.
     */
    private static void addAnnotationEnds(final TwsChartAnnotation annotation, final PlotController controller, final Color col) {
        addPointMarkers(annotation.getSubChartName(), annotation.getStartPoint(), controller, col);
        addPointMarkers(annotation.getSubChartName(), annotation.getEndPoint(), controller, col);
    }

    private static void addPointMarkers(String subChartName, Point2D anchor, PlotController controller, Color col) {
        // Adds a thick point in col, then a thin background-coloured point at the same spot. A
        // missing plot returns early while ChartWindow.controlFlag is zero.
        int controlFlag = ChartWindow.controlFlag;
        AnnotatedPlot plot = controller.getPlotByName(subChartName);
        if (controlFlag == 0 && plot == null) return;
        double x = anchor.getX();
        double y = anchor.getY();
        XYLineAnnotation line = createPointLine(x, y, col, ChartPlot.THICK_STROKE);
        if (controlFlag == 0) {
            plot.addAnnotation(line);
            // The colour comparison is by reference, so only the ChartPlot.BACKGROUND_COLOR object
            // itself skips the inner point. This is why addPointAnnotation ends up with a single
            // thick point.
            if (col == ChartPlot.BACKGROUND_COLOR) return;
            line = createPointLine(x, y, ChartPlot.BACKGROUND_COLOR, ChartPlot.THIN_STROKE);
        }
        plot.addAnnotation(line);
    }

    /**
     * Passing the background colour makes addPointMarkers stop after the first pass, so this adds
     * one thick background-coloured point and no coloured outer layer.
     */
    public static void addPointAnnotation(String subChartName, Point2D anchor, PlotController controller) {
        addPointMarkers(subChartName, anchor, controller, ChartPlot.BACKGROUND_COLOR);
    }

    // text annotations

    public static void addTextAnnotation(TwsTextAnnotation annotation, ChartMarkerState state,
                                         PlotController controller,
                                         ChartColorMgr colorMgr,
                                         ChartPainter palette) {
        // TextAnnotation takes its colouring from colorMgr, palette and state itself.
        TextAnnotation text = new TextAnnotation(annotation, colorMgr, palette, controller, state);
        addAnnotationByName(annotation.getSubChartName(), controller, text);
    }

    // axis markers

    // placement codes: 0 top left, 1 top centre, 2 top right, 3 label hidden
    private static void setLabelPlacement(Marker marker, int placement) {
        // While ChartWindow.controlFlag is zero, codes 0 to 2 anchor the label on the marker's top
        // edge and pin the text's bottom corner or bottom centre there, so the text sits above
        // that point. Code 3 blanks the label. Every path leaves the label offset at zero.
        int controlFlag = ChartWindow.controlFlag;
        int hiddenPlacement = 1;
        if (controlFlag == 0) {
            if (placement == 0) {
                marker.setLabelAnchor(RectangleAnchor.TOP_LEFT);
                marker.setLabelTextAnchor(TextAnchor.BOTTOM_LEFT);
                marker.setLabelOffset(RectangleInsets.ZERO_INSETS);
                return;
            }
            if (placement == 1) {
                marker.setLabelAnchor(RectangleAnchor.TOP);
                marker.setLabelTextAnchor(TextAnchor.BOTTOM_CENTER);
                marker.setLabelOffset(RectangleInsets.ZERO_INSETS);
                return;
            }
            if (placement == 2) {
                marker.setLabelAnchor(RectangleAnchor.TOP_RIGHT);
                marker.setLabelTextAnchor(TextAnchor.BOTTOM_RIGHT);
                marker.setLabelOffset(RectangleInsets.ZERO_INSETS);
                return;
            }
            hiddenPlacement = 3;
        }
        // For example, placement 3 sets the label to an empty string, which hides it but keeps the
        // marker. Placement 5 falls through with the label and anchors unchanged, and only the
        // offset is reset.
        if (placement == hiddenPlacement) marker.setLabel("");
        marker.setLabelOffset(RectangleInsets.ZERO_INSETS);
    }

    public static void addAxisMarker(final TwsAxisMarker annotation, final ChartMarkerState state,
                                     final PlotController controller,
                                     final ChartColorMgr colorMgr,
                                     final ChartPainter palette) {
        int controlFlag = ChartWindow.controlFlag;
        // The marker is a ValueMarker at the annotation's value, with its colour and stroke taken
        // from the state.
        Color col = state.color(annotation, colorMgr, palette);
        Stroke stroke = state.stroke(annotation);
        Marker marker = createValueMarker(annotation, col, stroke);
        // subChartName first holds the label text. While ChartWindow.controlFlag is zero, it is
        // replaced by the annotation's sub-chart name before the marker is placed.
        String subChartName = annotation.getLabel();
        if (controlFlag == 0) {
            // A label is attached only when the annotation's label has text. The window config
            // then supplies separate placement codes for horizontal, vertical and other markers,
            // and a label colour that is resolved through the palette.
            if (StringUtils.hasText(subChartName)) {
                marker.setLabel(annotation.getLabel());
                if (controlFlag != 0 || annotation.isHorizontal()) {
                    setLabelPlacement(marker, controller.getWindowConfig().getHorizontalLabelPlacement());
                } else if (controlFlag != 0 || annotation.isVertical()) {
                    setLabelPlacement(marker, controller.getWindowConfig().getVerticalLabelPlacement());
                } else {
                    setLabelPlacement(marker, controller.getWindowConfig().getDefaultLabelPlacement());
                }
                marker.setLabelPaint(palette.getColor(controller.getWindowConfig().getLabelColor()));
            }
            subChartName = annotation.getSubChartName();
        }
        // The direction decides between a range marker and a domain marker, and addMarkerAt uses
        // renderer index 0.
        addMarkerAt(subChartName, controller, marker, annotation.getDirection());
    }

    public static Marker createValueMarker(TwsAxisMarker annotation, Color col, Stroke stroke) {
        // The value sets the marker's position on its axis. The outline is red in the thin stroke,
        // and an alpha of 0.8 makes the marker slightly translucent.
        return new ValueMarker(annotation.getValue(), col, stroke, Color.RED, ChartPlot.THIN_STROKE, 0.8f);
    }

    // annotations with orders

    public static void addOrderAnnotation(OrderData order, List markers, OrderRow orderRow,
                                          PlotController controller,
                                          ChartColorMgr colorMgr,
                                          ChartPainter palette,
                                          Font font) {
        // Order annotations always go on the primary plot. The OrderAnnotation itself takes the
        // markers list, the order row, the colours and the font.
        XYAnnotation orderAnn = new OrderAnnotation(order, markers, orderRow, controller, colorMgr, palette, font);
        addAnnotation(controller, orderAnn);
    }

    public static void addMarker(final TwsChartMarker marker, final ChartMarkerState state,
                                 final PlotController controller,
                                 final ChartColorMgr colorMgr,
                                 final ChartPainter palette) {
        int controlFlag = ChartWindow.controlFlag;
        if (controlFlag != 0) {
            if (marker instanceof AxisChartMarker) {
                TwsTextAnnotation textAnn = (TwsTextAnnotation) marker;
                addTextAnnotation(textAnn, state, controller, colorMgr, palette);
            }
            return;
        }
        // The order of these checks matters. A marker that implements AxisChartMarker draws itself
        // through apply even if it is also one of the Tws types below. A marker that matches none
        // of the four types adds nothing.
        if (marker instanceof AxisChartMarker) {
            AxisChartMarker axisMarker = (AxisChartMarker) marker;
            axisMarker.apply(controller, state, colorMgr, palette);
            return;
        }
        if (marker instanceof TwsChartAnnotation) {
            TwsChartAnnotation chartAnn = (TwsChartAnnotation) marker;
            addChartAnnotation(chartAnn, state, controller, colorMgr, palette);
            return;
        }
        if (marker instanceof TwsAxisMarker) {
            TwsAxisMarker axisMarker = (TwsAxisMarker) marker;
            addAxisMarker(axisMarker, state, controller, colorMgr, palette);
            return;
        }
        if (marker instanceof TwsTextAnnotation) {
            TwsTextAnnotation textAnn = (TwsTextAnnotation) marker;
            addTextAnnotation(textAnn, state, controller, colorMgr, palette);
        }
    }

    public static void addMarkerAt(final String plotName, final PlotController controller,
                                   final Marker marker, final TwsMarkerDirection d) {
        // The common case, which places the marker on renderer index 0.
        addIndexedMarker(plotName, controller, marker, d, 0);
    }

    public static void addIndexedMarker(final String plotName, final PlotController controller,
                                        final Marker marker, final TwsMarkerDirection d, final int index) {
        // An unknown plot name adds nothing, and d must not be null because its code is read.
        AnnotatedPlot plot = controller.getPlotByName(plotName);
        if (plot != null) {
            // The direction is compared by code. HORIZONTAL becomes a range marker, a line across
            // at a y value, in the foreground layer over the series; while ChartWindow.controlFlag
            // is zero, it returns here. Any other direction becomes a domain marker.
            if (TwsMarkerDirection.HORIZONTAL.getCode().equals(d.getCode())) {
                plot.addRangeMarker(index, marker, Layer.FOREGROUND);
                if (ChartWindow.controlFlag == 0) return;
            }
            plot.addDomainMarker(index, marker, Layer.FOREGROUND);
        }
    }

}
