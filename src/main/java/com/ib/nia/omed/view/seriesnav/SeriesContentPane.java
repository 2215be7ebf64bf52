package com.ib.nia.omed.view.seriesnav;

public class SeriesContentPane
{
    /** How a series pane shows its panels: as tabs, or as a list beside the selected panel. */
    public static enum SeriesPanelType
    {
        TABBED, LIST
    }
}
