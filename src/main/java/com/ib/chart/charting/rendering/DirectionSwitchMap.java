package com.ib.chart.charting.rendering;

/**
 * The switch cases of the search directions, by ordinal: 1 and 2 start at the start edge, 3 in the
 * centre, 4 at the end edge.
 */
public class DirectionSwitchMap {
   static final int[] ordinalCases = new int[GraphRenderAdapter.LocationSearchDirection.values().length];

   static {
      ordinalCases[GraphRenderAdapter.LocationSearchDirection.START.ordinal()] = 1;
      ordinalCases[GraphRenderAdapter.LocationSearchDirection.OUTSIDE_IN.ordinal()] = 2;
      ordinalCases[GraphRenderAdapter.LocationSearchDirection.INSIDE_OUT.ordinal()] = 3;
      ordinalCases[GraphRenderAdapter.LocationSearchDirection.OUTSIDE_IN_REVERSE_ORDER.ordinal()] = 4;
   }
}
