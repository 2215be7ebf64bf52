package com.ib.chart.charting.rendering;

public class GraphRenderAdapter {
   /**
    * Where a legend goes in a plot: the direction in which its x and its y positions are searched,
    * and whether the x positions are the outer loop of the search.
    */
   public static enum LegendLocation {
      LEFT_TOP_OR_BOTTOM(LocationSearchDirection.START, LocationSearchDirection.OUTSIDE_IN, true);

      private final LocationSearchDirection x;
      private final LocationSearchDirection y;
      private final boolean lowerIndexFirst;

      LegendLocation(LocationSearchDirection x, LocationSearchDirection y, boolean lowerIndexFirst) {
         this.x = x;
         this.y = y;
         this.lowerIndexFirst = lowerIndexFirst;
      }

      public LocationSearchDirection xDirection() {
         return x;
      }

      public LocationSearchDirection yDirection() {
         return y;
      }

      public boolean loopFromLowerIndex() {
         return lowerIndexFirst;
      }
   }

   /** The order in which the positions along one axis are tried. */
   public static enum LocationSearchDirection {
      START, OUTSIDE_IN, INSIDE_OUT, OUTSIDE_IN_REVERSE_ORDER
   }
}
