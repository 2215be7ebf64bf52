package com.ib.chart.charting.legend;

import com.ib.chart.charting.plot.AnnotatedPlot;
import com.ib.chart.charting.plot.ChartOverlayItem;

import solleza.data.DataSeries;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import chart.settings.AdjustableChartColor;

import jutils.StringUtils;

import org.jfree.chart.plot.PlotRenderingInfo;

/**
 * Represents legend of a chart plot.
 */
public class ChartLegend
{
   /**
    * Backing image sizes: vertical plots get a 500 x 800 canvas, horizontal ones a 3000 x 30
    * strip.
    */
   private static final int TALL_HEIGHT = 800;
   private static final int SHORT_HEIGHT = 30;
   private static final int MIN_WIDTH = 500;
   private static final int MAX_WIDTH = 3000;
   /* legend groups by name */
   private final Map groups = new HashMap(); 
   private final AnnotatedPlot plot;
   private final AdjustableChartColor chartColor;
   /**
    * Counts every added series, including hidden ones; never decremented.
    */
   private int itemCount;
   
   /* cache */
   private LegendDrawer drawer;
   private BufferedImage image;
   private Dimension size;

   int getItemCount(){ return itemCount; }
   AnnotatedPlot getPlot(){ return plot; }
	
   public ChartLegend(AnnotatedPlot plot)
   {
      this.plot = plot;
      // The legend color is read once here; a later settings change is not picked up by this
      // legend.
      this.chartColor = this.plot.getChart().getChartSettings().getLegendColor();
   }

   /**
    * Find legend item under provided point
    * @param x
    * @param y
    * @return Corresponding legend item or null if not found
    */
   public ChartOverlayItem getItemAt(int x, int y)
   {
      // Hit testing works only after a draw has built the drawer; before that, and after any
      // invalidation, it finds nothing.
      return drawer == null ? null : drawer.getItemAt(x, y);
   }

   /**
    * Find underlying series with data item
    * @param x
    * @param y
    * @return series with data item or null if nothing found
    */
   public DataSeries getDataItemAt(int x, int y)
	{
      LegendEntry entry = drawer == null ? null : drawer.getEntryAt(x, y);
      return entry == null ? null : entry.getSeries();
	}

   /**
    * Verify if legend contains point
    * @param x
    * @param y
    * @return true if contains
    */
	public boolean containsPoint(int x, int y)
	{
      return drawer != null && drawer.containsPoint(x, y); 
	}

	/**
	 * Clear all cached values
	 */
	public void invalidate()
	{
      clearCache();
	}
	
   
   /**
    * Add new legend item. Legend item is inserted into corresponding group.
    * @param series to add to legend.
    */
   public void addItem(DataSeries series)
   {
      if (series != null)
      {
         // An entry starts hidden when the whole plot is collapsed or its series id is in the
         // chart's hidden set.
         boolean visible = !(plot.isCollapsed() || plot.getChart().getHiddenSeries().isHidden(series.getDescriptor().getId()));
         LegendEntry entry = new LegendEntry(series, visible);
         LegendGroup group = getOrCreateGroup(entry.getGroupName());
         group.addEntry(entry);
         ++itemCount;
         // Any new entry changes the layout, so the cached image must be rebuilt on the next draw.
         clearCache();
      }
   }

   /**
    * @return textual representation of current legend
    */
   public String toText()
   {
      TextLegendRenderer renderer = new TextLegendRenderer();
      // Sorted copy gives a stable group order; the map's own order is not stable.
      List<LegendGroup> sortedGroups = new ArrayList<LegendGroup>(groups.values());
      Collections.sort(sortedGroups);
      for (LegendGroup group : sortedGroups) group.accept(renderer);
      return renderer.toString();
   }
   
   /**
    * Render this legend using graphics and area values
    * @param g2 graphics to use
    * @param area to draw this legend into
    * @param info to collect rendering for
    */
   public void draw(Graphics2D g2, Rectangle2D area, PlotRenderingInfo info)
   {
      // An empty legend draws nothing and leaves the cache untouched, matching getSize's zero
      // dimension.
      if (groups.isEmpty()) return;
      if (image == null)
      {
         // Canvas size is fixed before layout; content beyond it is clipped, while the reported
         // size comes from the drawer.
         int w = plot.isVertical() ? MIN_WIDTH : MAX_WIDTH;
         int h = plot.isVertical() ? TALL_HEIGHT : SHORT_HEIGHT;
         BufferedImage newImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
         drawer = new LegendDrawer(plot, newImage.createGraphics(), chartColor);
         String title = plot.getTitle();
         // Horizontal legends write the title only when it is non-empty; vertical ones always
         // write it.
         if (plot.isVertical() || StringUtils.isNotEmpty(title))
            drawer.writeTitle(title);
			
         List<LegendGroup> sortedGroups = new ArrayList<LegendGroup>(groups.values());
         // a single group of a collapsed plot is not drawn
         boolean splitGroups = sortedGroups.size() > 1 || !plot.isCollapsed();
         if (splitGroups)
         {
            Collections.sort(sortedGroups);
            for (LegendGroup group : sortedGroups) group.accept(drawer);
         }
         // Section end and border come after the groups so the border encloses the final laid-out
         // size.
         drawer.endSection();			
         drawer.drawBorder(plot.getChart().getChartSettings().getBorderColor());
         // Assigned only after rendering finishes, so a null image always means the cache needs
         // rebuilding.
         image = newImage;
         size = drawer.getSize();
      }
      if (area != null)
      {
         // A null area builds the cache (and so the size) without painting or updating hit
         // regions.
         drawer.updateRenderingInfo(area, info);
         g2.drawImage(image, (int) area.getMinX(), (int) area.getMinY(), null);
      }
   }

   /**
    * Get legend size
    * @return legend size or Dimension with zero width and height if no size is set
    */
   public Dimension getSize()
   {
      // With entries but no draw yet, size is null and a zero dimension is returned, the same as
      // when empty.
      if (groups.isEmpty()) return new Dimension(); 
      Dimension result = new Dimension();
      if (size != null)
      {
         // Copied so callers cannot change the cached size.
         result.setSize(size);
      }
      return result;
   }

   /**
    * Retrieves legend group by its name or create one and put into legend
    * @param name representing group to retrieve or create
    * @return requested legend group.
    */
   private LegendGroup getOrCreateGroup(String name)
	{
      LegendGroup group = (LegendGroup) groups.get(name);
      if (group == null)
      {
         group = new LegendGroup(name, this);
         groups.put(name, group);
      }
      return group;
   }

   /**
    * Clears all caches.
    * Mainly used after operations and modifications which affects this legend structure
    */
   private void clearCache()
	{
      // Flushing releases the image's native resources before the reference is dropped.
      if (image != null) image.flush();
      image = null;
      drawer = null;
      size = null;
	}

}
