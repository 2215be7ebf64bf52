package com.ib.chart.charting.legend;

import java.util.ArrayList;
import java.util.List;

/** The entries of a legend that belong to one graph, listed under its name. */
public class LegendGroup implements Comparable<LegendGroup>
{
   private final String name;
   private final List entries = new ArrayList();

   public LegendGroup(String name, ChartLegend legend)
   {
      this.name = name;
   }

   public String getName()
   {
      return name;
   }

   public void addEntry(LegendEntry entry)
   {
      entries.add(entry);
   }

   /**
    * Walks the group: its name as a heading, then each entry's colour, title, show/hide box and,
    * for the series of a graph, the graph's settings.
    */
   public void accept(LegendVisitor visitor)
   {
      visitor.beginGroup(this);
      visitor.writeLabel(name);
      for (int i = 0; i < entries.size(); i++)
      {
         LegendEntry entry = (LegendEntry) entries.get(i);
         visitor.beginItem(entry);
         visitor.writeColor(entry.getColor());
         visitor.writeLabel(entry.getTitle());
         // a read-only chart shows the state but offers no toggle (ToggleLegendItem.isChecked)
         visitor.writeCheck(entry.isVisible());
         if (entry.getSettings() != null)
            visitor.writeSettings(entry.getSettings(), entry.getTitle());
      }
      visitor.endGroup();
   }

   /** Groups are listed by name. */
   public int compareTo(LegendGroup other)
   {
      return name.compareTo(other.name);
   }
}
