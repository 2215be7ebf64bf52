/*
 * Builds configured renderers from a ChartColorMgr scheme whose colors are turned into paints by a
 * ChartPainter. The bar and line builders each get a seven-color palette from createPalette, and
 * the line builder clears its bullish, bearish and open paints when extended hours are not
 * included. The series builder wraps the marker builder, whose extended-hours switch depends on
 * the model's trading hours and bar size, then sets two series paints and an accent paint.
 */
package com.ib.chart.charting.rendering;

import java.awt.Color;

import com.ib.chart.charting.ChartPainter;
import com.ib.chart.charting.tooltip.TooltipModel;
import com.ib.chart.data.ZoomableChartModel;

import chart.settings.ChartColorMgr;

public class RendererFactory {
   /**
    * Private, so the class is used only through its static methods.
    */
   private RendererFactory() {
   }

   public static BaseRenderer createBarRenderer(ChartSeries dataset, ChartColorMgr colorScheme, ChartPainter colorMapper) {
      PaintPalette palette = createPalette(colorScheme, colorMapper);
      BarRenderer barRenderer = new BarRenderer(dataset, palette, colorMapper);
      barRenderer.setSeriesPaint(0, colorMapper.getColor(colorScheme.getPrimarySeriesColor()));
      return barRenderer;
   }

   public static BaseRenderer createLineRenderer(ChartSeries dataset, ChartColorMgr colorScheme, ChartPainter colorMapper, boolean includeExtendedHours) {
      PaintPalette palette = createPalette(colorScheme, colorMapper);
      // With flag at zero the three non-extended paints are cleared only when extended hours are
      // excluded; with any other flag only the open paint is cleared.
      if (ChartRenderer.flag == 0) {
         if (!includeExtendedHours) {
            palette.setBullishPaint(null);
            palette.setBearishPaint(null);
            palette.setOpenPaint(null);
         }
      } else {
         palette.setOpenPaint(null);
      }

      LineRenderer renderer = new LineRenderer(dataset, palette, colorMapper);
      renderer.setSeriesPaint(0, colorMapper.getColor(colorScheme.getPrimarySeriesColor()));
      return renderer;
   }

   public static MarkerRenderer createMarkerRenderer(ChartHost chartContext, TooltipModel itemTooltips, ChartColorMgr colorScheme, ZoomableChartModel model) {
      int flag = ChartRenderer.flag;
      boolean extendedHours = model.hasTradingHours();
      // With flag at zero extended-hours items are rendered when the model has no trading hours,
      // or when it has them and bars are shorter than 300 seconds; 60-second bars give true,
      // 300-second bars false.
      if (flag == 0) {
         if (extendedHours) {
            long period = model.getBarSizeSeconds();
            extendedHours = period < 300L;
         } else {
            extendedHours = true;
         }
      }

      boolean renderExtendedHoursItems = extendedHours;
      return new MarkerRenderer(chartContext, itemTooltips, renderExtendedHoursItems, model, colorScheme);
   }

   public static BaseRenderer createSeriesRenderer(ChartHost chartContext, ChartColorMgr colorScheme, ChartPainter colorMapper, ZoomableChartModel model) {
      BaseRenderer renderer = createMarkerRenderer(chartContext, chartContext.getTooltip(), colorScheme, model);
      // Series 0 takes the primary color, series 1 the secondary, and the accent paint the
      // open-extended color.
      renderer.setSeriesPaint(0, colorMapper.getColor(colorScheme.getPrimarySeriesColor()));
      renderer.setSeriesPaint(1, colorMapper.getColor(colorScheme.getSecondarySeriesColor()));
      renderer.setAccentPaint(colorMapper.getColor(colorScheme.getOpenExtendedColor()));
      return renderer;
   }

   private static PaintPalette createPalette(ChartColorMgr colorProvider, ChartPainter colorMapper) {
      Color bullishColor = colorMapper.getColor(colorProvider.getBullishColor());
      Color bearishColor = colorMapper.getColor(colorProvider.getBearishColor());
      Color openColor = colorMapper.getColor(colorProvider.getOpenColor());
      Color bullishExtendedColor = colorMapper.getColor(colorProvider.getBullishExtendedColor());
      Color bearishExtendedColor = colorMapper.getColor(colorProvider.getBearishExtendedColor());
      Color openExtendedColor = colorMapper.getColor(colorProvider.getOpenExtendedColor());
      Color closeExtendedColor = colorMapper.getColor(colorProvider.getCloseExtendedColor());
      // The seven colors are passed by position, so this order must match the PaintPalette
      // constructor's parameters.
      return new PaintPalette(bullishColor, bearishColor, openColor, bullishExtendedColor, bearishExtendedColor, openExtendedColor, closeExtendedColor);
   }
}
