package com.ib.chart.charting;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Stroke;

import belvalio.chart.TwsChartMarker;
import belvalio.chart.TwsTextAnnotation;

import chart.settings.AdjustableChartColor;
import chart.settings.ChartColorMgr;

/**
 * How a marker is drawn: as it stands, selected (highlighted, thicker) or temporary while it is
 * being placed (highlighted, dashed).
 */
public enum ChartMarkerState {
    NORMAL, SELECTED, TEMPORARY;

    private static final float[] DASH = { 4f, 4f };

    /** A marker's line color; selected and temporary markers take the selected trend line color. */
    public Color color(TwsChartMarker marker, ChartColorMgr colors, ChartPainter painter) {
        if (this != NORMAL) {
            return painter.getColor(colors.selectedTrendlineColor());
        }
        return color(marker.getColor() == null ? colors.trendlineColor() : marker.getColor(), colors, painter);
    }

    /** A text annotation's text color. */
    public Color color(TwsTextAnnotation annotation, ChartColorMgr colors, ChartPainter painter) {
        return color(annotation.getTextColor() == null ? colors.textColor() : annotation.getTextColor(), colors, painter);
    }

    /** A given color; a temporary marker shows in the selected trend line color instead. */
    public Color color(AdjustableChartColor color, ChartColorMgr colors, ChartPainter painter) {
        return painter.getColor(this == TEMPORARY || color == null ? colors.selectedTrendlineColor() : color);
    }

    /** The marker's line width, one wider when selected, dashed when temporary. */
    public Stroke stroke(TwsChartMarker marker) {
        float width = Math.max(1, marker.getLineWidth());
        if (this == SELECTED) {
            return new BasicStroke(width + 1);
        }
        if (this == TEMPORARY) {
            return new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, DASH, 0f);
        }
        return new BasicStroke(width);
    }
}
