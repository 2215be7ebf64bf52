package com.ib.chart.charting.rendering;

public class GraphRenderAdapter {
   public static class LegendLocation {
   }

   public static enum LocationSearchDirection {
   }
}
