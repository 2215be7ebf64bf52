/*
 * Chooses the paint for one high/low data item by a fixed priority and, through resolvePaint,
 * falls back to a paint from the price trend. selectPaint tries, in order, the palette's
 * highlighted-intraday paint for highlighted intraday items, the intraday paint for intraday
 * items, the item's custom color mapped by ChartPainter, and the flagged paint, returning null
 * when none applies. A null palette paint passes on to the next rule. resolvePaint calls it and,
 * on null, compares the item's previous and current values.
 */
package com.ib.chart.charting.rendering;

import solleza.data.HighLowDataItem;

import java.awt.Paint;

import com.ib.chart.charting.ChartPainter;

public class PaintSelector implements PaintSource {
   private final PaintPalette palette;
   private final ChartPainter colorMapper;

   public PaintSelector(PaintPalette palette, ChartPainter colorMapper) {
      this.palette = palette;
      this.colorMapper = colorMapper;
   }

   @Override
   public Paint selectPaint(HighLowDataItem item, boolean intraDay) {
      int flag = ChartRenderer.flag;
      Paint paint = null;
      boolean bl = item.isHighlighted();
      // A highlighted item that is not intraday skips both intraday paints and goes on to the
      // custom color check.
      if (flag == 0) {
         if (bl) {
            bl = intraDay;
            if (flag == 0) {
               if (bl) {
                  Paint highlighted = this.palette.getHighlightedIntradayPaint();
                  if (flag != 0) {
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

      if (flag == 0) {
         if (bl) {
            Paint intradayPaint = this.palette.getIntradayPaint();
            if (flag != 0) {
               return intradayPaint;
            }

            if (intradayPaint != null) {
               intradayPaint = this.palette.getIntradayPaint();
               return intradayPaint;
            }
         }

         bl = item.hasCustomColor();
      }

      if (flag == 0) {
         if (bl) {
            // A custom color wins over the flagged paint.
            return this.colorMapper.getColor(item.getCustomColor());
         }

         bl = item.isFlagged();
      }

      if (bl) {
         paint = BaseRenderer.FLAGGED_PAINT;
      }

      return paint;
   }

   @Override
   public Paint resolvePaint(HighLowDataItem item, boolean intraDay) {
      Paint paint = this.selectPaint(item, intraDay);
      if (ChartRenderer.flag == 0) {
         // Only a null from selectPaint leads to the trend paint, e.g. previous 10 and current 12
         // give the bullish paint.
         if (paint == null) {
            paint = this.pickPaintByTrend(item.getPreviousValue(), item.getCurrentValue());
         }

         return paint;
      } else {
         return paint;
      }
   }

   public Paint pickPaintByTrend(double previousValue, double currentValue) {
      // The sign of current minus previous: a fall gives the bearish paint.
      int sign = currentValue < previousValue ? -1 : (currentValue == previousValue ? 0 : 1);
      if (ChartRenderer.flag == 0) {
         if (sign < 0) {
            return this.palette.getBearishPaint();
         }

         // Recomputed with swapped operands, so sign < 0 now means a rise (bullish); equal values
         // give the open paint.
         sign = previousValue < currentValue ? -1 : (previousValue == currentValue ? 0 : 1);
      }

      return sign < 0 ? this.palette.getBullishPaint() : this.palette.getOpenPaint();
   }
}
