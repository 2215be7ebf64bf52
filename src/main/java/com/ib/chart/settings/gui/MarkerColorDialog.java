package com.ib.chart.settings.gui;

import javax.swing.JFrame;

import chart.settings.ChartColorMgr;

import belvalio.chart.TwsChartMarker;

import com.ib.chart.charting.plot.ChartPlot;

/** Dialog to change the color of a marker in a chart. */
public class MarkerColorDialog
        extends ColorSettingsDialog
{
    private static final String MARKER_TITLE        = "Marker"; //$NON-NLS-1$
    private static final String CHANGE_MARKER_TITLE = "Change_Marker_Color"; //$NON-NLS-1$

    private final ChartPlot      plot;
    private final TwsChartMarker marker;

    /** Set the marker's color */
    @Override
    protected void applyColor()
    {
        this.plot.setMarkerColor( this.marker, this.color);
    }

    /** Constructor
     * @param dlg the parent frame
     * @param plot the plot that shows the marker
     * @param cmgr the ChartColorMgr that manages the channel
     * @param marker the marker whose color is changed */
    public MarkerColorDialog( JFrame dlg, ChartPlot plot, ChartColorMgr cmgr, TwsChartMarker marker)
    {
        // A marker with no color of its own starts from the manager's axis marker color.
        super( dlg,
               cmgr,
               (marker.getColor() == null
                       ? cmgr.getAxisMarkerColor()
                       : marker.getColor()),
               MARKER_TITLE,
               CHANGE_MARKER_TITLE);
        this.plot = plot;
        this.marker = marker;
    }
}
