package com.ib.chart.charting.rendering;

import com.ib.chart.charting.tooltip.TooltipModel;

import java.awt.Dimension;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotRenderingInfo;

/**
 * What the series renderers ask of the chart they draw: its display settings, bar widths and the
 * shapes already placed, so that labels and markers do not overlap. ChartRenderer implements it.
 */
public interface ChartHost {
   TooltipModel getTooltip();

   long getPeriodMillis();

   boolean isCacheActive();

   int computeSeriesWidth(Rectangle2D bounds, ValueAxis domainAxis);

   boolean isVolumeShown();

   boolean isLineMode();

   int getBarWidthUnits();

   long getBarWidthMillis();

   boolean isTradeFlagged();

   double getLabelOffsetRatio();

   double getLabelMinRatio();

   boolean hasMinCount(int count, int nMaxVisibleIndex);

   boolean isAnnotationEnabled();

   int getSeriesCount();

   boolean isMarkerVisible();

   boolean isExtendedHours();

   void initSeries(String key, int[] visibleRange);

   ArrayList getOrCreateList(String key);

   void clearCache();

   void removeEntry(String key);

   void addMarker(Shape marker, double x, double y, int seriesIndex);

   Rectangle2D placeLabel(Dimension labelSize, Rectangle2D plotArea, PlotRenderingInfo plotInfo,
         GraphRenderAdapter.LegendLocation location, String key, boolean forceRelaxedPlacement);
}
