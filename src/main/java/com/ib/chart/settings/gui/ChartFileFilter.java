/*
 * Directory listing filter for the template dialog. It keeps only regular files and then defers to
 * the chart window's file filter.
 */
package com.ib.chart.settings.gui;

import com.ib.chart.ChartWindow;

import java.io.File;
import java.io.FileFilter;

class ChartFileFilter implements FileFilter {
   final ChartTemplateDialog dialog;

   ChartFileFilter(ChartTemplateDialog dialog) {
      this.dialog = dialog;
   }

   public boolean accept(File f) {
      // Folders and other non-file entries are dropped before the chart filter ever sees them.
      if (!f.isFile()) {
         return false;
      }

      return ChartWindow.FILE_FILTER.accept(f);
   }
}
