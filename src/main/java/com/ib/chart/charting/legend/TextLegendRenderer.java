/*
 * Builds a plain-text legend as a visitor: callers invoke the title, group, item, label, color and
 * check callbacks in order, then read the text through toString. A state value (initial, group or
 * item) decides where line breaks go. Group labels appear in square brackets on their own line,
 * and item labels follow directly after the break that beginItem adds.
 */
package com.ib.chart.charting.legend;

import chart.settings.AdjustableChartColor;

import belvalio.chart.TwsGraphSettings;

/**
 * Renders legend structure into StringBuilder
 */
class TextLegendRenderer implements LegendVisitor
{
   private final StringBuilder buffer = new StringBuilder();
   private StringBuilderRenderer.State state = StringBuilderRenderer.State.INIT;
	
   public void writeTitle(String title)
   {
      buffer.append("Legend for >>" + title + "<<");
      state = StringBuilderRenderer.State.GROUP;
   }

   public void beginGroup(LegendGroup group)
   {
      if (state != StringBuilderRenderer.State.INIT) newLine();
      state = StringBuilderRenderer.State.GROUP;
   }

   public void beginItem(LegendEntry chartComponent)
   {
      if (state == StringBuilderRenderer.State.GROUP) newLine();
      state = StringBuilderRenderer.State.ITEM;
   }

   public void writeColor(AdjustableChartColor color)
   {
      // A null color writes nothing; otherwise the color's string form is written, followed by a
      // space.
      if (color != null) buffer.append(color + " ");
   }

   /**
    * For example, title X, group G, then item a checked gives "Legend for >>X<<\n\n[G]\na [x]".
    * The state is still GROUP when G is written, so it is bracketed; item a comes after ITEM is
    * set, so it is not.
    */
   public void writeLabel(String label)
   {
      if (state == StringBuilderRenderer.State.GROUP)
      {
         newLine();
         buffer.append("[" + label + "]");
      }
      else buffer.append(label);
   }

   public void writeCheck(boolean selected) { buffer.append(selected ? " [x]" : " [ ]"); }
   public void writeSettings(TwsGraphSettings settings, String label) { /* not required here */ }
   public void finish() { newLine();	 }
   public void endGroup() { newLine(); }
   public void endSection() { newLine(); }
	
   public String toString() { return buffer.toString(); }
   private void newLine() { buffer.append("\n"); }
}
