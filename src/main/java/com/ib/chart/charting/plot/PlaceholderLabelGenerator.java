/*
 * Item label generator that returns "?" for every series and item, whatever the dataset holds.
 */
package com.ib.chart.charting.plot;

import org.jfree.chart.labels.XYItemLabelGenerator;
import org.jfree.data.xy.XYDataset;

class PlaceholderLabelGenerator
    implements XYItemLabelGenerator
{
  final LabelledLineRenderer owner;
  
  PlaceholderLabelGenerator(LabelledLineRenderer renderer)
  {
    this.owner = renderer;
  }
  
  public String generateLabel(XYDataset dataset, int series, int item)
  {
    return "?";
  }
}
