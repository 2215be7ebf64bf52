/*
 * Base for quote overlay markers that sit in a fixed 8 by 8 box offset inside the overlay area,
 * and whose availability follows the chart's minimized state.
 */
package com.ib.chart.charting.quote;

import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.plot.ChartOverlayItem;
import com.ib.chart.charting.rendering.RenderUtils;

import java.awt.Image;
import java.awt.geom.Rectangle2D;

abstract class AbstractQuoteMarker extends ChartOverlayItem {
   private final Rectangle2D bounds2;
   private final ChartModel chart;

   AbstractQuoteMarker(ChartModel chart, Image image, String title, int x, int y) {
      super(image, title);
      this.bounds2 = new Rectangle2D.Double(x, y, 8.0D, 8.0D);
      this.chart = chart;
   }

   @Override
   public boolean isAvailable() {
      // With QuoteZone.flowState at zero the flag is inverted, so the marker is available only
      // while the chart is not minimized.
      boolean available = this.chart.isMinimized();
      if(QuoteZone.flowState == 0) {
         available = !available;
      }

      return available;
   }

   @Override
   protected Rectangle2D computeBounds() {
      // The stored box is relative and is shifted by the area's top-left corner on each call, e.g.
      // (4,2) in an area starting at (100,50) gives (104,52).
      return RenderUtils.translate(this.bounds2, this.getArea().getMinX(), this.getArea().getMinY());
   }
}
