package com.ib.chart.charting.legend;

import com.ib.chart.charting.plot.AnnotatedPlot;
import com.ib.chart.charting.plot.ChartOverlayItem;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import chart.settings.AdjustableChartColor;

import belvalio.chart.TwsGraphSettings;

import org.jfree.chart.plot.PlotRenderingInfo;

/**
 * Draws a legend into its picture as the legend walks it: the title, each group's name and, per
 * series, its colour, title, show/hide item and configure item. A vertical plot lists them a line
 * each, a horizontal one in a row. It keeps the items and the series' places for the clicks, and
 * the size it filled.
 */
public class LegendDrawer implements LegendVisitor
{
   private static final int PAD = 4;
   private static final int GAP = 4;
   private static final int SWATCH = 10;

   private final AnnotatedPlot plot;
   private final Graphics2D g;
   private final Color textColor;
   private final boolean vertical;
   private final int lineHeight;
   private final List items = new ArrayList();
   private final List entryAreas = new ArrayList();
   private final List entries = new ArrayList();
   private int x = PAD;
   private int y = PAD;
   private int width;
   private int height;
   private boolean inItem;
   private LegendEntry entry;
   private int entryStart;
   /** Where the picture was last drawn on the chart; the chart's points are moved by it into the picture. */
   private double originX;
   private double originY;

   public LegendDrawer(AnnotatedPlot plot, Graphics2D g, AdjustableChartColor color)
   {
      this.plot = plot;
      this.g = g;
      this.textColor = color != null && color.getColor() != null ? color.getColor() : Color.BLACK;
      this.vertical = plot.isVertical();
      g.setFont(new Font("Dialog", Font.PLAIN, 11));
      FontMetrics metrics = g.getFontMetrics();
      this.lineHeight = Math.max(metrics.getHeight(), Math.max(ToggleLegendItem.getIconHeight(), ConfigureLegendItem.getIconHeight()));
   }

   public void writeTitle(String title)
   {
      g.setFont(g.getFont().deriveFont(Font.BOLD));
      writeText(title == null ? "" : title);
      g.setFont(g.getFont().deriveFont(Font.PLAIN));
      nextLine();
   }

   public void beginGroup(LegendGroup group)
   {
      endItem();
      inItem = false;
   }

   public void beginItem(LegendEntry entry)
   {
      endItem();
      nextLine();
      inItem = true;
      this.entry = entry;
      entryStart = x;
   }

   public void writeColor(AdjustableChartColor color)
   {
      if (color == null || color.getColor() == null)
         return;
      g.setColor(color.getColor());
      g.fillRect(x, y + (lineHeight - SWATCH) / 2, SWATCH, SWATCH);
      advance(SWATCH);
   }

   /** A label before the first item of a group is the group's heading; after it, the item's title. */
   public void writeLabel(String label)
   {
      if (!inItem)
      {
         g.setFont(g.getFont().deriveFont(Font.BOLD));
         writeText(label);
         g.setFont(g.getFont().deriveFont(Font.PLAIN));
         return;
      }
      writeText(label);
   }

   public void writeCheck(boolean selected)
   {
      if (entry == null)
         return;
      addItem(new SeriesLegendItem(plot, entry, x, y));
   }

   public void writeSettings(TwsGraphSettings settings, String label)
   {
      addItem(new ConfigureLegendItem(plot.getChart(), settings, label, x, y));
   }

   public void endGroup()
   {
      endItem();
      nextLine();
   }

   /** The section ends with the item that shows or hides the chart's events, for every plot alike. */
   public void endSection()
   {
      endItem();
      addItem(new EventsLegendItem(this, plot, x, y));
      nextLine();
   }

   /** Everything is drawn as it is visited: nothing is left to finish. */
   public void finish()
   {
      endItem();
   }

   public void drawBorder(AdjustableChartColor color)
   {
      g.setColor(color != null && color.getColor() != null ? color.getColor() : textColor);
      g.drawRect(0, 0, Math.max(0, width + PAD - 1), Math.max(0, height + PAD - 1));
   }

   /** The part of the picture the legend filled, its border included. */
   public Dimension getSize()
   {
      return new Dimension(width + PAD, height + PAD);
   }

   /** The picture is drawn at the area's corner: the items' tooltips go to the chart there. */
   public void updateRenderingInfo(Rectangle2D area, PlotRenderingInfo info)
   {
      originX = area.getMinX();
      originY = area.getMinY();
      for (int i = 0; i < items.size(); i++)
         ((LegendItem2) items.get(i)).addEntity(info, originX, originY);
   }

   public ChartOverlayItem getItemAt(int x, int y)
   {
      int px = (int) (x - originX);
      int py = (int) (y - originY);
      for (int i = items.size() - 1; i >= 0; i--)
      {
         LegendItem2 item = (LegendItem2) items.get(i);
         if (item.contains(px, py))
            return item;
      }
      return null;
   }

   public LegendEntry getEntryAt(int x, int y)
   {
      int px = (int) (x - originX);
      int py = (int) (y - originY);
      for (int i = 0; i < entryAreas.size(); i++)
      {
         if (((Rectangle2D) entryAreas.get(i)).contains(px, py))
            return (LegendEntry) entries.get(i);
      }
      return null;
   }

   public boolean containsPoint(int x, int y)
   {
      Dimension size = getSize();
      return new Rectangle2D.Double(originX, originY, size.width, size.height).contains(x, y);
   }

   private void addItem(LegendItem2 item)
   {
      items.add(item);
      item.draw(g);
      advance((int) item.getBounds().getWidth());
   }

   private void writeText(String text)
   {
      g.setColor(textColor);
      FontMetrics metrics = g.getFontMetrics();
      g.drawString(text, x, y + (lineHeight + metrics.getAscent() - metrics.getDescent()) / 2);
      advance(metrics.stringWidth(text));
   }

   private void advance(int w)
   {
      x += w + GAP;
      width = Math.max(width, x - GAP);
      height = Math.max(height, y + lineHeight);
   }

   /** The current item's place, from its colour to its last icon, is where its series is found. */
   private void endItem()
   {
      if (entry != null)
      {
         entryAreas.add(new Rectangle2D.Double(entryStart, y, x - entryStart, lineHeight));
         entries.add(entry);
         entry = null;
      }
   }

   /** A vertical plot's legend goes on a line down; a horizontal one's stays in its row. */
   private void nextLine()
   {
      if (!vertical || x == PAD)
         return;
      x = PAD;
      y += lineHeight + 2;
   }
}
