package com.ib.chart.charting.legend;

import chart.settings.AdjustableChartColor;

import belvalio.chart.TwsGraphSettings;

/**
 * Walks a legend's structure: its title, each group and the items in it (colour, label, check box
 * and settings), and the ends of groups and sections.
 */
public interface LegendVisitor
{
   void writeTitle(String title);

   void beginGroup(LegendGroup group);

   void beginItem(LegendEntry entry);

   void writeColor(AdjustableChartColor color);

   void writeLabel(String label);

   void writeCheck(boolean selected);

   void writeSettings(TwsGraphSettings settings, String label);

   void endGroup();

   void endSection();

   void finish();
}
