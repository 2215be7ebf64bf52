/*
 * Untyped list of color items that applies one color operation to all of them. Each apply method
 * wraps its color, or a shared singleton, as a listener, and forEachItem calls that listener on
 * every element in list order.
 */
package com.ib.chart.settings.gui;

import java.awt.Color;
import java.util.ArrayList;

import chart.settings.ColorItemHolder;

public class ColorItemList extends ArrayList implements ColorItemHolder {
   public void applyColor(Color color) {
      this.forEachItem(new ColorValueItem(color));
   }

   public void applySecondaryColor(Color color) {
      this.forEachItem(new SecondaryColorValueItem(color));
   }

   public void applyDefault() {
      this.forEachItem(DefaultColorItem.INSTANCE);
   }

   public void applyNone() {
      this.forEachItem(QuotePanel.INSTANCE);
   }

   public void applyClear() {
      this.forEachItem(ClearColorItem.INSTANCE);
   }

   public void forEachItem(LogicChangeListener l) {
      // Elements are cast to ColorItem during iteration, so any other element type fails here with
      // a ClassCastException.
      for (ColorItem item : (Iterable<ColorItem>) this) {
         l.apply(item);
      }
   }
}
