package com.ib.chart.charting.rendering;

import solleza.data.HighLowDataItem;

import java.awt.Paint;

import com.ib.chart.charting.ChartPainter;

/**
 * Chooses a paint for one high/low item; selectPaint may return null, and resolvePaint then falls
 * back to the trend colour.
 */
public class PaintSelector implements PaintSource {
   private final PaintPalette palette;
   private final ChartPainter colorMapper;

   public PaintSelector(PaintPalette palette, ChartPainter colorMapper) {
      this.palette = palette;
      this.colorMapper = colorMapper;
   }

   @Override
   public Paint selectPaint(HighLowDataItem item, boolean intraDay) {
      int i = ChartRenderer.flag;
      Paint paint = null;
      boolean bl = item.isHighlighted();
      // Precedence: highlighted intraday paint, then intraday paint, then the item's custom
      // colour, then the flagged paint; a null palette paint falls through to the next rule.
      if (i == 0) {
         if (bl) {
            bl = intraDay;
            if (i == 0) {
               if (bl) {
                  Paint highlighted = this.palette.getHighlightedIntradayPaint();
                  if (i != 0) {
                     return highlighted;
                  }

                  if (highlighted != null) {
                     highlighted = this.palette.getHighlightedIntradayPaint();
                     return highlighted;
                  }
               }

               bl = intraDay;
            }
         } else {
            bl = intraDay;
         }
      }

      if (i == 0) {
         if (bl) {
            Paint intradayPaint = this.palette.getIntradayPaint();
            if (i != 0) {
               return intradayPaint;
            }

            if (intradayPaint != null) {
               intradayPaint = this.palette.getIntradayPaint();
               return intradayPaint;
            }
         }

         bl = item.hasCustomColor();
      }

      if (i == 0) {
         if (bl) {
            return this.colorMapper.getColor(item.getCustomColor());
         }

         bl = item.isFlagged();
      }

      // Reached with bl holding isFlagged() on the normal path; otherwise the result stays null.
      if (bl) {
         paint = BaseRenderer.FLAGGED_PAINT;
      }

      return paint;
   }

   @Override
   public Paint resolvePaint(HighLowDataItem item, boolean intraDay) {
      Paint paint = this.selectPaint(item, intraDay);
      if (ChartRenderer.flag == 0) {
         if (paint == null) {
            paint = this.pickPaintByTrend(item.getPreviousValue(), item.getCurrentValue());
         }

         return paint;
      } else {
         return paint;
      }
   }

   public Paint pickPaintByTrend(double previousValue, double currentValue) {
      // m is the sign of current minus previous: a fall gives the bearish paint.
      int m = currentValue < previousValue ? -1 : (currentValue == previousValue ? 0 : 1);
      if (ChartRenderer.flag == 0) {
         if (m < 0) {
            return this.palette.getBearishPaint();
         }

         // Recomputed with swapped operands, so m < 0 now means a rise (bullish); equal values
         // give the open paint.
         m = previousValue < currentValue ? -1 : (previousValue == currentValue ? 0 : 1);
      }

      return m < 0 ? this.palette.getBullishPaint() : this.palette.getOpenPaint();
   }
}
