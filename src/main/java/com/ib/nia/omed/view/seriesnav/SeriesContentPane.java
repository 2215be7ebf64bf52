package com.ib.nia.omed.view.seriesnav;

public class SeriesContentPane
{
    public static enum SeriesPanelType
    {
    }
}
