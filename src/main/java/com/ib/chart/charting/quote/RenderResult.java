package com.ib.chart.charting.quote;

/**
 * What rendering one row gave: nothing, a row drawn with its width, or a row moved into the tooltip.
 */
public final class RenderResult {
   static final RenderResult EMPTY = new RenderResult(0, false);

   private final int width;
   private final boolean overflowed;

   private RenderResult(int width, boolean overflowed) {
      this.width = width;
      this.overflowed = overflowed;
   }

   static RenderResult drawn(int width) {
      return new RenderResult(width, false);
   }

   static RenderResult overflowed() {
      return new RenderResult(0, true);
   }
}
