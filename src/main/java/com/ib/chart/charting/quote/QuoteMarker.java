/*
 * A quote overlay marker tied to a QuotePanel that ignores clicks: it reports itself as not
 * clickable, and its activate method does nothing.
 */
package com.ib.chart.charting.quote;

import com.ib.chart.charting.ChartModel;

import java.awt.Image;

class QuoteMarker extends AbstractQuoteMarker {
   final QuotePanel panel;

   QuoteMarker(QuotePanel panel, ChartModel chart, Image image, String title, int x, int y) {
      super(chart, image, title, x, y);
      this.panel = panel;
   }

   @Override
   public boolean isClickable() {
      return false;
   }

   @Override
   public void activate() {
   }
}
