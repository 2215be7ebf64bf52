package com.ib.chart.settings.gui;

import solleza.data.HighLowDataItem;

import javax.swing.JFrame;

import chart.settings.ChartColorMgr;

/** Dialog to change the color of a bar in a chart. */
public class BarColorDialog
        extends ColorSettingsDialog
{
    private static final String BAR_TITLE           = "Bar"; //$NON-NLS-1$
    private static final String CHANGE_BAR_TITLE    = "Change_Bar_Color"; //$NON-NLS-1$;

    private final com.ib.chart.charting.ChartModel model;
    private final HighLowDataItem                          item;

    /** Set the Item's color */
    @Override
    protected void applyColor()
    {
        // Called from onOk, after the row's edits reach the copied color.
        this.model.setItemColor( this.item, this.color);
    }

    /** Constructor
     * @param dlg the parent dialog
     * @param cmd the Chart Model to apply the color to
     * @param cmgr the ChartColorMgr that manages the channel
     * @param item the item whose bar color is changed */
    public BarColorDialog( JFrame dlg,
                           com.ib.chart.charting.ChartModel cmd,
                           ChartColorMgr cmgr,
                           HighLowDataItem item)
    {
        // An item with no color of its own starts from the manager's default bar color.
        super( dlg,
               cmgr,
               (item.getStyle().getColor() == null
                       ? cmgr.getDefaultBarColor()
                       : item.getStyle().getColor()),
               BAR_TITLE,
               CHANGE_BAR_TITLE);
        this.model = cmd;
        this.item = item;
    }
}
