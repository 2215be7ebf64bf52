/*
 * Holds an image together with a set of overlay items and a size. draw paints the overlay items
 * first and then the image at the top-left corner of the given area, so the image covers whatever
 * the items drew beneath it.
 */
package com.ib.chart.charting.quote;

import com.ib.chart.charting.plot.ChartOverlayItem;
import com.ib.chart.charting.plot.PlotItemSet;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.plot.PlotRenderingInfo;

class QuoteImageBox {
   private final Image image;
   private final Dimension size;
   private final PlotItemSet plot;

   Image getImage() {
      return this.image;
   }

   public Dimension getSize() {
      return this.size;
   }

   QuoteImageBox(Image image) {
      // The size stays 0 by 0 until setSize is called.
      this.size = new Dimension();
      this.plot = new PlotItemSet();
      this.image = image;
   }

   void addItem(ChartOverlayItem item) {
      this.plot.add(item);
   }

   void setSize(double width, double height) {
      this.size.setSize(width, height);
   }

   void draw(Graphics2D g, Rectangle2D area, PlotRenderingInfo info) {
      this.plot.draw(g, area, info);
      // The corner coordinates are truncated to int by the cast.
      g.drawImage(this.image, (int)area.getMinX(), (int)area.getMinY(), null);
   }
}
