/*
 * A text fragment with an optional color that measures and draws itself on a Graphics2D. The
 * measured width is cached together with the FontMetrics used for it, so repeated measuring costs
 * one string-bounds call until the metrics change. drawText returns the width, so callers can
 * place the next cell right after it.
 */
package com.ib.chart.charting.quote;

import com.ib.chart.charting.rendering.RenderUtils;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

import jutils.StringUtils;

public class TextCell {
   private final String text;
   private final Color color;
   /**
    * width and fontMetrics form the measuring cache; a width of zero means not yet measured.
    */
   private transient int width;
   private transient FontMetrics fontMetrics;

   protected String getText() {
      return this.text;
   }

   protected TextCell(String text) {
      this(text, null);
   }

   protected TextCell(String text, Color color) {
      this.text = text;
      this.color = color;
   }

   @Override
   public String toString() {
      return this.getText();
   }

   protected int measureWidth(Graphics2D g) {
      int flow = QuoteZone.flowState;
      // With flowState zero, empty or null text measures as 0 without querying the font.
      int result = StringUtils.isNotEmpty(this.text)?1:0;
      if(flow == 0) {
         if(result != 0) {
            TextCell cell = this;
            if(flow == 0) {
               // the cached width is reused until the font metrics change
               if(cell.width == 0 || g.getFontMetrics() != this.fontMetrics) {
                  this.fontMetrics = g.getFontMetrics();
                  cell = this;
                  // The width is rounded to the nearest pixel, e.g. a string 41.6 wide is cached
                  // as 42.
                  cell.width = (int)Math.round(this.fontMetrics.getStringBounds(this.text, g).getWidth());
               }
            } else {
               cell.width = (int)Math.round(this.fontMetrics.getStringBounds(this.text, g).getWidth());
            }
         }

         result = this.width;
      }

      return result;
   }

   protected int drawText(Graphics2D g, int x, int y) {
      int flow = QuoteZone.flowState;
      Color current = this.color;
      if(flow == 0) {
         // A null color draws in the graphics' current color.
         if(current == null) {
            drawIfNotEmpty(g, y, x, this.text);
            return this.measureWidth(g);
         }

         current = this.color;
      }

      if(flow == 0) {
         // a color equal to the background is not applied
         if(current.getRGB() == g.getBackground().getRGB()) {
            drawIfNotEmpty(g, y, x, this.text);
            return this.measureWidth(g);
         }

         // Otherwise the current color is saved, replaced by the cell color for this one string,
         // and then restored, so later drawing keeps its color.
         current = g.getColor();
      }

      Color previous = current;
      g.setColor(this.color);
      drawIfNotEmpty(g, y, x, this.text);
      g.setColor(previous);
      if(flow != 0) {
         drawIfNotEmpty(g, y, x, this.text);
      }

      return this.measureWidth(g);
   }

   /**
    * Empty or null text draws nothing; note that the parameters take y before x.
    */
   protected static void drawIfNotEmpty(Graphics2D g, int y, int x, String text) {
      if(StringUtils.isNotEmpty(text)) {
         RenderUtils.drawString(g, text, x, y);
      }

   }
}
