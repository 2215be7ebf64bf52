/*
 * Shared renderer instances are created once when the class loads: one for each prefix scheme
 * except FIX_STRING, plus the P&L, size and side renderers.
 */
package com.ib.chart.charting.quote;

class Renderers {
   /**
    * These instances are shared by every group and column that uses them, so changing one through
    * its setters changes all of those users.
    */
   static final ColumnRenderer neverShortenRenderer = (new ColumnRenderer()).setPrefixScheme(ColumnRenderer.PrefixScheme.NEVER_SHORTEN);
   static final ColumnRenderer alwaysShortenRenderer = (new ColumnRenderer()).setPrefixScheme(ColumnRenderer.PrefixScheme.ALWAYS_SHORTEN);
   static final ColumnRenderer autoShortenRenderer = (new ColumnRenderer()).setPrefixScheme(ColumnRenderer.PrefixScheme.AUTO_SHORTEN);
   static final ColumnRenderer singleCharRenderer = (new ColumnRenderer()).setPrefixScheme(ColumnRenderer.PrefixScheme.SINGLE_CHAR);
   final static ColumnRenderer pnlRenderer;
   final static ColumnRenderer sizeRenderer;
   final static ColumnRenderer sideRenderer;

   static {
      // P&L values take their color from the cell's rendered background through the INVERSE
      // scheme.
      pnlRenderer = (new PnlLabelRenderer()).setColorScheme(ColumnRenderer.ColorScheme.INVERSE);
      sizeRenderer = new SizeRenderer();
      sideRenderer = new SideLabelRenderer();
   }
}
