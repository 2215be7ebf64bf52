/*
 * Shared singleton color settings whose foreground step also sets a contrast color computed from
 * the background.
 */
package com.ib.chart.settings.gui;

import java.awt.Color;
import java.awt.Component;

import chart.settings.ColorSettings;
import obtator.jutils.ColorUtils;

public class DefaultColorSettings extends BackgroundColorAccessor implements ColorSettings {
   private static final ColorSettings instance = new DefaultColorSettings();

   protected DefaultColorSettings() {
   }

   public static ColorSettings getInstance2() {
      return instance;
   }

   @Override
   public void applyForeground(Component c, Color bg) {
      // A null background leaves the component untouched, skipping the inherited foreground
      // handling as well.
      if (bg != null) {
         super.applyForeground(c, bg);
         c.setForeground(ColorUtils.getContrastColor(bg));
      }
   }
}
