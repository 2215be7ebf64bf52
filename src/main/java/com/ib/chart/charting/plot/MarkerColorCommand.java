/*
 * An undoable command that sets a marker's color through the controller. execute applies
 * firstColor and undo applies secondColor, so the caller passes the new color first and the
 * earlier color second.
 */
package com.ib.chart.charting.plot;

import chart.settings.AdjustableChartColor;

import belvalio.chart.TwsChartMarker;

import com.ib.chart.charting.ChartCommand;

/**
 * A command that changes color for the marker.
 */
class MarkerColorCommand extends ChartCommand
{
   final TwsChartMarker marker;
   final MarkerController controller;
   final AdjustableChartColor firstColor;
   final AdjustableChartColor secondColor;

   MarkerColorCommand(MarkerController controller, TwsChartMarker marker, AdjustableChartColor firstColor, AdjustableChartColor secondColor)
   {
      this.controller = controller;
      this.marker = marker;
      this.firstColor = firstColor;
      this.secondColor = secondColor;
   }

   public boolean execute()
   {
      MarkerController.accessSetMarkerColor(controller, marker, firstColor, false);
      return true;
   }

   public boolean undo()
   {
      // Undo does not read the marker's current color; it restores secondColor as stored, even if
      // the color has changed again since execute.
      MarkerController.accessSetMarkerColor(controller, marker, secondColor, false);
      return true;
   }
}
