/*
 * Serves a ChartModel's settings to renderers through ChartHost and keeps, per string key, lists
 * of shapes already drawn so that labels can be placed around them. Shapes go into one of two maps
 * chosen by line mode: tempCache in line mode, cache otherwise. initSeries must run first: it
 * fixes the series key and a sampling step from a two-index visible range, after which addMarker
 * records every step-th point as a shape. placeLabel then scores candidate rectangles by their
 * overlap with the recorded shapes and adds the winner to the same list; clearCache, removeEntry
 * and release drop shapes again.
 */
package com.ib.chart.charting.rendering;

import com.ib.chart.charting.plot.AnnotatedPlot;
import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.axis.TradingCalendarAxis;
import com.ib.chart.charting.tooltip.TooltipModel;

import java.awt.Dimension;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jutils.StringUtils;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.ui.RectangleEdge;

public class ChartRenderer implements ChartHost {
   public static final Dimension DEFAULT_SIZE = new Dimension(236, 182);
   private static final int LABEL_MARGIN = 12;
   private static final int LABEL_INSET = 6;
   private static final int MAX_MARKER_POINTS = 260;
   private static final int Y_STEPS = 40;
   private static final int X_STEPS = 100;
   private static final int MARKER_RADIUS = 5;
   private static final int MARKER_DIAMETER = 10;
   private static final int EDGE_PADDING = 8;
   private static final int ALIGN_PADDING = 2;
   private final ChartContext host;
   private final ChartModel chart;
   /**
    * Shapes per key kept outside line mode; clearCache leaves it alone in line mode, and
    * placeLabel still reads it then, merging its list for a key into the search.
    */
   private final HashMap cache = new HashMap();
   /**
    * Shapes per key used in line mode; clearCache and removeEntry always empty it or remove from
    * it.
    */
   private final HashMap tempCache = new HashMap();
   /**
    * Marker sampling interval set by initSeries: addMarker keeps one index in this many; reset to
    * 1 by clearCache outside line mode and by release.
    */
   private int step = 1;
   /**
    * The [start, end] index pair given to initSeries; addMarker measures offsets from element 0.
    */
   private int[] indices;
   /**
    * Key under which addMarker records shapes; while null, addMarker records nothing and
    * initSeries accepts a new range.
    */
   private String seriesKey;
   /**
    * Read by methods in all three files; the comments here follow the paths taken when it is zero.
    */
   public static int flag;

   public ChartRenderer(ChartContext host, ChartModel chart) {
      this.host = host;
      this.chart = chart;
   }

   @Override
   public TooltipModel getTooltip() {
      return this.host.getTooltipModel();
   }

   @Override
   public long getPeriodMillis() {
      // Five times the settings' delayedTime value, e.g. 200 gives 1000.
      long tradeSize = this.chart.getSettings().delayedTime();
      return tradeSize * 5L;
   }

   @Override
   public boolean isCacheActive() {
      // With flag at zero the result is true only in line mode with the view option for caching
      // enabled; outside line mode it is false without reading that option.
      int flag = ChartRenderer.flag;
      boolean lineMode = this.isLineMode();
      if (flag == 0) {
         if (!lineMode) {
            return false;
         }

         lineMode = this.chart.getViewOptions().isCacheEnabled();
      }

      return lineMode;
   }

   @Override
   public int computeSeriesWidth(Rectangle2D bounds, ValueAxis domainAxis) {
      int flag = ChartRenderer.flag;
      double width = bounds.getWidth();
      boolean volumeShown = this.isVolumeShown();
      int n = volumeShown ? 1 : 0;
      // With volume shown the width comes from pixels per bar unit scaled by 0.3871, e.g. a
      // 236-pixel area and 10 units give (int)(23.6 * 0.3871) = 9; otherwise it is the on-screen
      // length of getBarWidthMillis along the bottom edge of the domain axis.
      if (flag == 0) {
         if (volumeShown) {
            n = (int)(width / this.getBarWidthUnits() * 0.3871);
            if (flag != 0) {
               n = (int)domainAxis.lengthToJava2D(this.getBarWidthMillis(), bounds, RectangleEdge.BOTTOM);
            }
         } else {
            n = (int)domainAxis.lengthToJava2D(this.getBarWidthMillis(), bounds, RectangleEdge.BOTTOM);
         }
      }

      if (flag == 0) {
         n = n > 0 ? n : 1;
      }

      // The layout's bar padding is added between two clamps to at least 1, so even a negative
      // padding leaves a width of at least 1; a width of 9 with padding 2 gives 11.
      n += this.chart.getSettings().getLayout().getBarPadding();
      if (flag == 0) {
         n = n > 0 ? n : 1;
      }

      return n;
   }

   @Override
   public boolean isVolumeShown() {
      return this.chart.getSettings().isVolumeVisible();
   }

   @Override
   public boolean isLineMode() {
      return this.chart.getSettings().isLineMode();
   }

   @Override
   public int getBarWidthUnits() {
      return this.chart.getSettings().getLayout().getBarWidthUnits();
   }

   @Override
   public long getBarWidthMillis() {
      double barDuration = this.chart.getSettings().getBarDuration();
      // The bar duration is scaled by the same 0.3871 factor as the volume branch of
      // computeSeriesWidth, multiplied by 1000 and truncated toward zero.
      return (long)(barDuration * 0.3871 * 1000.0);
   }

   @Override
   public boolean isTradeFlagged() {
      return this.chart.getDisplayOptions().isTradeFlagged();
   }

   @Override
   public double getLabelOffsetRatio() {
      return 0.45;
   }

   @Override
   public double getLabelMinRatio() {
      return 0.01;
   }

   @Override
   public boolean hasMinCount(int count, int nMaxVisibleIndex) {
      int flag = ChartRenderer.flag;
      // With flag at zero: false when count is below 5, otherwise true only when nMaxVisibleIndex
      // is at least 3; e.g. count 7 with index 2 gives false.
      int n = count;
      int threshold = 5;
      if (flag == 0) {
         if (n < threshold) {
            return false;
         }

         n = nMaxVisibleIndex;
         if (flag != 0) {
            return n != 0;
         }

         threshold = 3;
      }

      return n >= threshold;
   }

   @Override
   public boolean isAnnotationEnabled() {
      return this.host.isAnnotationEnabled();
   }

   @Override
   public int getSeriesCount() {
      return this.chart.getPlots().getCount();
   }

   @Override
   public boolean isMarkerVisible() {
      return this.chart.isMarkerVisible();
   }

   @Override
   public boolean isExtendedHours() {
      return this.chart.getDisplayOptions().isExtendedHours();
   }

   @Override
   public void initSeries(String key, int[] visibleRange) {
      int flag = ChartRenderer.flag;
      // Acts only while no series key is set, so a second call is ignored until clearCache
      // (outside line mode) or release resets it; a null range or one whose length is not 2 leaves
      // everything unchanged.
      if (this.seriesKey == null) {
         int[] arr = visibleRange;
         if (flag == 0) {
            if (visibleRange == null) {
               return;
            }

            arr = visibleRange;
         }

         int n = arr.length;
         int start = 2;
         if (flag == 0) {
            if (n != start) {
               return;
            }

            this.seriesKey = key;
            // The array is kept by reference, not copied, so addMarker sees later changes the
            // caller makes to it.
            this.indices = visibleRange;
            n = visibleRange[1];
            start = visibleRange[0];
         }

         n -= start;
         int newStep;
         if (flag == 0) {
            // The step is the index span divided by 260 in integer arithmetic, or 1 for spans up
            // to 260 (negative spans included); [100, 900] gives 800 / 260 = 3, while [100, 300]
            // gives 1.
            if (n <= 260) {
               newStep = 1;
            } else {
               newStep = n / 260;
            }
         } else {
            newStep = n / 260;
         }

         this.step = newStep;
      }
   }

   @Override
   public ArrayList getOrCreateList(String key) {
      // Looks the key up in whichever map line mode selects; a miss stores a new empty list first,
      // so callers can add to the returned list and have the shapes kept.
      Map<String, ArrayList<Shape>> cache = this.selectCache();
      ArrayList<Shape> shapes = cache.get(key);
      ArrayList list = shapes;
      if (flag == 0) {
         if (shapes == null) {
            shapes = new ArrayList();
            cache.put(key, shapes);
         }

         list = shapes;
      }

      return list;
   }

   @Override
   public void clearCache() {
      this.tempCache.clear();
      ChartRenderer chartRenderer = this;
      if (flag == 0) {
         // tempCache is always emptied; in line mode the method stops here, so cache, step,
         // seriesKey and indices survive, while outside line mode all of them are reset.
         if (chartRenderer.isLineMode()) {
            return;
         }

         this.cache.clear();
         this.step = 1;
         this.seriesKey = null;
         chartRenderer = this;
      }

      chartRenderer.indices = null;
   }

   @Override
   public void removeEntry(String key) {
      // The key leaves tempCache always, and leaves cache only outside line mode.
      this.tempCache.remove(key);
      if (flag == 0) {
         if (!this.isLineMode()) {
            this.cache.remove(key);
         }
      }
   }

   private Map selectCache() {
      ChartRenderer renderer = this;
      if (flag == 0) {
         // Line mode decides the map for every read and write through getOrCreateList, so shapes
         // added in one mode are not returned by getOrCreateList in the other.
         if (renderer.isLineMode()) {
            return this.tempCache;
         }

         renderer = this;
      }

      return renderer.cache;
   }

   @Override
   public void addMarker(Shape marker, double x, double y, int seriesIndex) {
      int flag = ChartRenderer.flag;
      ChartRenderer chartRenderer = this;
      if (flag == 0) {
         // Nothing is recorded before initSeries has set a series key.
         if (chartRenderer.seriesKey == null) {
            return;
         }

         chartRenderer = this;
      }

      int step = chartRenderer.step;
      int fromIndex = 1;
      if (flag == 0) {
         if (step < fromIndex) {
            return;
         }

         step = seriesIndex;
         fromIndex = this.indices[0];
      }

      // Offset of this index from the start of the range: offsets of zero or below are skipped,
      // and of the rest only multiples of step are kept; with start 100 and step 3, index 103 is
      // kept, 104 is not, and 100 itself is not.
      seriesIndex = step - fromIndex;
      if (flag == 0) {
         if (seriesIndex <= 0) {
            return;
         }

         seriesIndex %= this.step;
      }

      if (seriesIndex == 0) {
         if (marker == null) {
            // A missing marker becomes a 10 by 10 circle centred on (x, y).
            marker = new Ellipse2D.Double(x - 5.0, y - 5.0, 10.0, 10.0);
         }

         // Recorded under the series key from initSeries, not a per-call key, in the map chosen by
         // line mode.
         this.getOrCreateList(this.seriesKey).add(marker);
      }
   }

   // Places a label so that it overlaps the already placed shapes as little as possible.
   @Override
   public Rectangle2D placeLabel(Dimension labelSize, Rectangle2D plotArea, PlotRenderingInfo plotInfo,
                                 GraphRenderAdapter.LegendLocation location, String key, boolean forceRelaxedPlacement) {
      final int flag = ChartRenderer.flag;
      // With flag at zero the label gets a 12-pixel margin for the search, or none when forced
      // into relaxed placement.
      final int margin = flag == 0 ? (forceRelaxedPlacement ? 0 : 12) : (forceRelaxedPlacement ? 1 : 0);
      double targetWidth = labelSize.width + margin;
      double targetHeight = labelSize.height + margin;
      double areaWidth = plotArea.getWidth();
      double areaHeight = plotArea.getHeight();
      // Labels that, with margin, take 80% or more of the area's width or 70% or more of its
      // height are not placed at all and null is returned.
      if (targetWidth >= areaWidth * 0.8) {
         return null;
      }

      if (flag == 0) {
         if (targetHeight >= areaHeight * 0.7) {
            return null;
         }
      }

      List existingLabels = this.getOrCreateList(key);
      if (flag == 0) {
         if (this.isLineMode()) {
            // In line mode the search also avoids shapes in cache for the same key; the list is
            // copied first so the merge does not grow the list held in tempCache.
            existingLabels = new ArrayList(existingLabels);
            List extraLabels = (List)this.cache.get(key);
            if (extraLabels != null) {
               existingLabels.addAll(extraLabels);
            }
         }
      }

      AnnotatedPlot plot = this.chart.getPlotController().getPlotByName(key);
      // Top offset of the plot named by the key, or 0 when no such plot exists; it sets how far
      // below the area's top the vertical search starts.
      int yOffset = flag == 0 ? (plot == null ? 0 : plot.getTopOffset()) : plot.getTopOffset();
      Rectangle2D bestRect = null;
      double minX = plotArea.getMinX();
      double minY = plotArea.getMinY();
      double maxX = plotArea.getMaxX();
      double maxY = plotArea.getMaxY();
      final GraphRenderAdapter.LocationSearchDirection horizontal = location.xDirection();
      GraphRenderAdapter.LocationSearchDirection vertical = location.yDirection();
      // The overlap search runs only when placement is not forced relaxed and shapes exist for
      // this key; otherwise the label is simply aligned as the location asks.
      if (!forceRelaxedPlacement && !existingLabels.isEmpty()) {
         // Search bounds: 8 pixels in from the left, right and bottom edges, and from the top by
         // the plot's top offset, or 8 when that is 0.
         double estimatedMinOverlapArea = minX + 8.0;
         double estimatedMaxOverlapArea = maxX - 8.0;
         double overlapEstimationWidth = yOffset == 0 ? 8.0 : yOffset;
         double overlapEstimationHeight = minY + overlapEstimationWidth;
         double alpha = maxY - 8.0;
         // Horizontal candidates step by a hundredth of the width and vertical ones by a fortieth
         // of the height; e.g. a 236-pixel width steps 2.36 pixels.
         List xCandidates = this.buildCandidates(targetWidth, areaWidth, estimatedMinOverlapArea, estimatedMaxOverlapArea,
                 horizontal, areaWidth / 100.0, 33, 40);
         List yCandidates = this.buildCandidates(targetHeight, areaHeight, overlapEstimationHeight, alpha,
                 vertical, areaHeight / 40.0, 40, 40);
         double minOverlap = Double.MAX_VALUE;
         Point2D bestPoint = new Point2D.Double(-1.0, -1.0);
         Rectangle2D candidatePlain = new Rectangle2D.Double();
         // With flag at zero the outer loop walks vertical positions when the location does not
         // loop from the lower index and horizontal ones when it does; this order decides which
         // zero-overlap spot is found first.
         boolean yFirst = location.loopFromLowerIndex();
         if (flag == 0) {
            yFirst = !yFirst;
         }

         List primary = yFirst ? yCandidates : xCandidates;
         List secondary = yFirst ? xCandidates : yCandidates;
         double primaryMin = yFirst ? overlapEstimationHeight : estimatedMinOverlapArea;
         double primaryMax = yFirst ? alpha - targetHeight : estimatedMaxOverlapArea - targetWidth;
         double secondaryMin = yFirst ? estimatedMinOverlapArea : overlapEstimationHeight;
         double secondaryMax = yFirst ? estimatedMaxOverlapArea - targetWidth : alpha - targetHeight;

         Iterator primaryIterator = primary.iterator();
         search:
         while (primaryIterator.hasNext()) {
            double first = (Double)primaryIterator.next();
            // Each start coordinate must leave room for the whole rectangle before the upper bound
            // of its axis.
            if (first < primaryMin || first > primaryMax) {
               continue;
            }

            candidates:
            for (Double secondValue : (List<Double>)secondary) {
               double second = secondValue;
               if (second < secondaryMin || second > secondaryMax) {
                  continue;
               }

               if (yFirst) {
                  candidatePlain.setRect(second, first, targetWidth, targetHeight);
               } else {
                  candidatePlain.setRect(first, second, targetWidth, targetHeight);
               }

               // Overlap is the sum of intersection areas between the candidate and each shape's
               // bounding box, so a circle marker counts as its enclosing square.
               double overlapAreaSum = 0.0;
               Iterator labelIterator = existingLabels.iterator();
               while (labelIterator.hasNext()) {
                  Shape shape = (Shape)labelIterator.next();
                  if (shape.intersects(candidatePlain)) {
                     Rectangle2D overlapArea = shape.getBounds2D().createIntersection(candidatePlain);
                     overlapAreaSum += overlapArea.getWidth() * overlapArea.getHeight();
                     // Once the running sum reaches the best total so far the candidate cannot
                     // win, so the remaining shapes are skipped.
                     if (overlapAreaSum >= minOverlap) {
                        continue candidates;
                     }
                  }
               }

               // The first candidate with no overlap in search order wins at once; candidatePlain
               // is reused between candidates, and this break keeps it from being overwritten.
               if (overlapAreaSum == 0.0) {
                  bestRect = candidatePlain;
                  break search;
               }

               if (overlapAreaSum < minOverlap) {
                  minOverlap = overlapAreaSum;
                  if (yFirst) {
                     bestPoint.setLocation(second, first);
                  } else {
                     bestPoint.setLocation(first, second);
                  }
               }
            }
         }

         if (bestRect == null) {
            // The point starts at (-1, -1); if no candidate passed the range checks it stays
            // negative and null is returned, otherwise the least-overlapping point gives the
            // rectangle.
            if (bestPoint.getX() >= 0.0 && bestPoint.getY() >= 0.0) {
               candidatePlain.setRect(bestPoint.getX(), bestPoint.getY(), targetWidth, targetHeight);
               bestRect = candidatePlain;
            }
         }
      } else {
         // Aligned placement ignores any recorded shapes.
         double x = this.alignPosition(targetWidth, areaWidth, minX, maxX, horizontal);
         double y = this.alignPosition(targetHeight, areaHeight, minY, maxY, vertical);
         bestRect = new Rectangle2D.Double(x, y, targetWidth, targetHeight);
      }

      if (flag == 0) {
         if (bestRect != null) {
            if (!forceRelaxedPlacement) {
               // Outside relaxed placement the 12-pixel margin is taken back off as 6 pixels on
               // each side, so the stored and returned rectangle has the label's own size centred
               // in the searched one; a 50 by 20 label found at (100, 40) becomes (106, 46, 50,
               // 20).
               bestRect.setRect(bestRect.getX() + 6.0, bestRect.getY() + 6.0, targetWidth - 12.0, targetHeight - 12.0);
            }

            // The placed rectangle joins the key's list so later labels for the same key steer
            // around it.
            this.getOrCreateList(key).add(bestRect);
         }
      }

      return bestRect;
   }

   private double alignPosition(double size, double innerExtent, double outerStart, double outerExtent, GraphRenderAdapter.LocationSearchDirection direction) {
      int flag = ChartRenderer.flag;
      double result = 0.0;
      // DirectionSwitchMap turns the direction's ordinal into a case: cases 1 and 2 align to the
      // start plus 2 pixels, case 3 centres the size in innerExtent from outerStart, cases 4 and 5
      // end 2 pixels before outerExtent, which callers pass as the area's maximum coordinate; e.g.
      // start 0, extent 236 and size 62 centre at 87.
      switch(DirectionSwitchMap.ordinalCases[direction.ordinal()]) {
      case 1:
      case 2:
         result = outerStart + 2.0;
         if (flag == 0) {
            return result;
         }
         break;
      case 3:
         result = outerStart + (innerExtent - size) / 2.0;
         if (flag == 0) {
            return result;
         }
         break;
      case 4:
      case 5:
         result = outerExtent - size - 2.0;
         if (flag == 0) {
            return result;
         }
         break;
      default:
         // An unmapped direction is logged and the position falls back to 0.0.
         StringUtils.logError("unknown location " + direction);
      }

      return result;
   }

   // Candidate start coordinates along one axis, ordered by the search direction.
   private List buildCandidates(double candidateSize, double spaceSize,
                                double shiftedOffset, double maxCoord,
                                GraphRenderAdapter.LocationSearchDirection direction,
                                double stepSize, int firstCnt, int secondCount) {
      List result = new ArrayList();
      // Kept candidates lie between shiftedOffset and maxCoord minus the candidate size, except
      // the first value of the inside-out and start/end orders, which is added unchecked.
      double shiftedLimit = maxCoord - candidateSize;
      if (direction == GraphRenderAdapter.LocationSearchDirection.INSIDE_OUT) {
         // Inside-out starts at the centre of spaceSize measured from shiftedOffset, then
         // alternates below and above it, firstCnt - 1 steps each way; with offset 8, space 236
         // and size 62 the centre is 95.
         double center = shiftedOffset + (spaceSize - candidateSize) / 2.0;
         result.add(Double.valueOf(center));
         double lower = center;
         double upper = center;
         for (int ix = 1; ix < firstCnt; ix++) {
            lower -= stepSize;
            upper += stepSize;
            this.addCandidate(result, lower, shiftedOffset, shiftedLimit);
            this.addCandidate(result, upper, shiftedOffset, shiftedLimit);
         }

         return result;
      }

      // Outside-in adds both ends of the range as pairs moving inward, lower end first or, for the
      // reverse order, upper end first, and stops once the ends cross.
      if (direction == GraphRenderAdapter.LocationSearchDirection.OUTSIDE_IN
              || direction == GraphRenderAdapter.LocationSearchDirection.OUTSIDE_IN_REVERSE_ORDER) {
         double minPos = shiftedOffset;
         double maxPos = shiftedLimit;
         for (int ix = 0; ix < firstCnt; ix++) {
            if (direction == GraphRenderAdapter.LocationSearchDirection.OUTSIDE_IN) {
               this.addCandidate(result, minPos, shiftedOffset, shiftedLimit);
               this.addCandidate(result, maxPos, shiftedOffset, shiftedLimit);
            } else {
               this.addCandidate(result, maxPos, shiftedOffset, shiftedLimit);
               this.addCandidate(result, minPos, shiftedOffset, shiftedLimit);
            }

            minPos += stepSize;
            maxPos -= stepSize;
            if (minPos > maxPos) {
               break;
            }
         }

         return result;
      }

      // Any other direction walks secondCount positions, from the lower bound upward for START and
      // from the upper bound downward otherwise.
      boolean fromStart = direction == GraphRenderAdapter.LocationSearchDirection.START;
      double current = fromStart ? shiftedOffset : shiftedLimit;
      double step = fromStart ? stepSize : -stepSize;
      result.add(Double.valueOf(current));

      for (int ix = 1; ix < secondCount; ++ix) {
         current += step;
         this.addCandidate(result, current, shiftedOffset, shiftedLimit);
      }

      return result;
   }

   /**
    * Keeps a value only if it lies within minBound and maxBound inclusive.
    */
   private void addCandidate(List candidates, double candidate, double minBound, double maxBound) {
      if (candidate < minBound) {
         return;
      }

      if (candidate <= maxBound) {
         candidates.add(Double.valueOf(candidate));
      }
   }

   /** What the renderer draws for. */
   public ChartContext getChartContext() {
      return this.host;
   }

   /** The chart shows this range of time, as ChartPanel3.setTimeRange does (the time and sales window's range). */
   public void setTimeRange(long start, long end) {
      this.chart.getChartData().setVisibleRange(start, end);
      // Listeners of the chart data are notified only after the new range is set.
      this.chart.getChartData().fireDataChanged();
   }

   /** The trading days of the chart's own data, or null before its first query. */
   public TradingCalendarAxis getTimeline() {
      return this.chart.getChartData().getPrimaryChart();
   }

   /** Its user lets go of the renderer: every shape it placed is dropped, in line mode too. */
   public void release() {
      this.tempCache.clear();
      this.cache.clear();
      this.step = 1;
      this.seriesKey = null;
      this.indices = null;
   }
}
