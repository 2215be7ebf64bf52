/*
 * Applied to each target plot in turn, it rearranges the plot's range axes in one of three ways,
 * checked in order. With swapAxes, the given plot gets axis 0 on the left or bottom and axis 1 on
 * the right or top. With duplicate, axis 0 moves to the right or top and slot 1 on the left or
 * bottom shares the same axis object. Otherwise all range axes are removed and axis 0 alone is put
 * back, on the side that rightSide picks.
 */
package com.ib.chart.charting.plot;

import org.jfree.chart.axis.AxisLocation;
import org.jfree.chart.axis.ValueAxis;

/**
 * Updates range axes and their locations of a plot
 */
class AxisLocationUpdater implements ChartAction2
{
   final boolean swapAxes;
   final AnnotatedPlot plot;
   final boolean duplicate;
   final boolean rightSide;
   final HMDSCombinedPlot actions;

   AxisLocationUpdater(HMDSCombinedPlot actions, boolean swapAxes, AnnotatedPlot plot, boolean duplicate, boolean rightSide)
   {
      this.actions = actions;
      this.swapAxes = swapAxes;
      this.plot = plot;
      this.duplicate = duplicate;
      this.rightSide = rightSide;
   }

   @Override
   public void apply(AnnotatedPlot target)
   {
      if (swapAxes && target == plot)
      {
         target.setRangeAxisLocation(0, AxisLocation.BOTTOM_OR_LEFT, false);
         target.setRangeAxisLocation(1, AxisLocation.TOP_OR_RIGHT, false);
         return;
      }
      
      // Axis 0 is read before clearRangeAxes, so it survives the clearing and can be set again.
      ValueAxis axis = target.getRangeAxis(0);
      if (duplicate)
      {
         target.setRangeAxisLocation(0, AxisLocation.TOP_OR_RIGHT, false);
         target.setRangeAxisLocation(1, AxisLocation.BOTTOM_OR_LEFT, false);
         target.setRangeAxis(1, axis, false);
         return;
      }

      target.clearRangeAxes();
      target.setRangeAxis(0, axis, false);
      target.setRangeAxisLocation(0, rightSide ? AxisLocation.TOP_OR_RIGHT : AxisLocation.BOTTOM_OR_LEFT, false);
   }
}
