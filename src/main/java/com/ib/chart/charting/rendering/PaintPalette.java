package com.ib.chart.charting.rendering;

import java.awt.Paint;

/**
 * The paints a renderer colours its bars with: rising (bullish), falling (bearish) and unchanged
 * (open) bars, and the same three for extended hours, plus the extended-hours close. A null paint
 * leaves the series paint in effect.
 */
public class PaintPalette {
   private Paint bullishPaint;
   private Paint bearishPaint;
   private Paint openPaint;
   private final Paint bullishExtendedPaint;
   private final Paint bearishExtendedPaint;
   private final Paint openExtendedPaint;
   private final Paint closeExtendedPaint;

   public PaintPalette(Paint bullishPaint, Paint bearishPaint, Paint openPaint, Paint bullishExtendedPaint,
                       Paint bearishExtendedPaint, Paint openExtendedPaint, Paint closeExtendedPaint) {
      this.bullishPaint = bullishPaint;
      this.bearishPaint = bearishPaint;
      this.openPaint = openPaint;
      this.bullishExtendedPaint = bullishExtendedPaint;
      this.bearishExtendedPaint = bearishExtendedPaint;
      this.openExtendedPaint = openExtendedPaint;
      this.closeExtendedPaint = closeExtendedPaint;
   }

   public Paint getBullishPaint() {
      return bullishPaint;
   }

   public void setBullishPaint(Paint paint) {
      this.bullishPaint = paint;
   }

   public Paint getBearishPaint() {
      return bearishPaint;
   }

   public void setBearishPaint(Paint paint) {
      this.bearishPaint = paint;
   }

   public Paint getOpenPaint() {
      return openPaint;
   }

   public void setOpenPaint(Paint paint) {
      this.openPaint = paint;
   }

   /** The paints of an intraday (still forming) bar, and of one highlighted; null (none) unless set. */
   private Paint intradayPaint;
   private Paint highlightedIntradayPaint;

   public Paint getIntradayPaint() {
      return intradayPaint;
   }

   public void setIntradayPaint(Paint paint) {
      this.intradayPaint = paint;
   }

   public Paint getHighlightedIntradayPaint() {
      return highlightedIntradayPaint;
   }

   public void setHighlightedIntradayPaint(Paint paint) {
      this.highlightedIntradayPaint = paint;
   }

   public Paint getBullishExtendedPaint() {
      return bullishExtendedPaint;
   }

   public Paint getBearishExtendedPaint() {
      return bearishExtendedPaint;
   }

   public Paint getOpenExtendedPaint() {
      return openExtendedPaint;
   }

   public Paint getCloseExtendedPaint() {
      return closeExtendedPaint;
   }
}
