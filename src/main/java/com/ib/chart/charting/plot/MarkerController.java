/*
 * Keeps a chart's axis markers, chart annotations and text annotations, which are held in the
 * chart settings, in step with the plot. It paints them, finds which one lies under the pointer
 * and applies edits to them. Pointer queries run through updateSelection, which fills the shared
 * hover fields (hoveredMarker, hoveredAnnotation, hoveredArrowEnd, hitPoint, anchorPoint).
 * selectMarkerAt, moveSelectedMarker and the getters then read those fields, and reset clears them
 * before a redraw. Most edits first push a command onto the viewport when tracking is on, then
 * change the settings and call refreshChart; the static access methods let other classes in the
 * package reach the private edit methods.
 */
package com.ib.chart.charting.plot;

import com.ib.chart.data.ZoomableChartModel;

import com.ib.chart.ChartMarkerRenderer;
import com.ib.chart.charting.ArrowEditAction;
import com.ib.chart.charting.ChartMarkerState;
import com.ib.chart.charting.ChartPainter;

import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;


import chart.settings.AdjustableChartColor;
import chart.settings.ChartColorMgr;

import belvalio.chart.ChartArrow;
import belvalio.chart.TwsAxisMarker;
import belvalio.chart.TwsChartAnnotation;
import belvalio.chart.TwsChartMarker;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsListOfAnnotations;
import belvalio.chart.TwsListOfMarkers;
import belvalio.chart.TwsListOfTextAnnotations;
import belvalio.chart.TwsTextAnnotation;

import jutils.StringUtils;

public class MarkerController implements AnnotationSelection {

   /**
    * Side of the square box, in the same screen coordinates as the pointer, within which an arrow
    * point counts as hit; 4 accepts a point up to 2 away on each axis.
    */
   private static final double HIT_SIZE = 4;

   private final ChartPlot chart;
   private final ZoomableChartModel settingsSource;
   private final PlotController coordinates;

   /**
    * Marker nearest the pointer at the last updateSelection, or null; selectMarkerAt returns it
    * and moveSelectedMarker moves it.
    */
   private TwsChartMarker hoveredMarker;
   private TwsChartAnnotation hoveredAnnotation;
   /**
    * Which arrow end of hoveredAnnotation is hovered; findAnnotationAt marks that arrow selected
    * and clears the one it marked before.
    */
   private TwsChartAnnotation.ArrowEnd hoveredArrowEnd;
   /**
    * Arrow point in screen coordinates that lies closest to the pointer, or null when no arrow
    * point falls inside the hit box.
    */
   private Point2D hitPoint;
   /**
    * Point on the nearest annotation in data coordinates, set only when that annotation won the
    * hover test.
    */
   private Point2D anchorPoint;
   /**
    * Read by paint: markersShown gates axis markers, annotationsShown gates both chart and text
    * annotations.
    */
   private boolean markersShown = true;
   private boolean annotationsShown = true;

   public MarkerController(ChartPlot chart, ZoomableChartModel settingsSource, PlotController coordinates) {
      this.chart = chart;
      this.settingsSource = settingsSource;
      this.coordinates = coordinates;
   }

   public TwsChartAnnotation getAnnotation() {
      return hoveredAnnotation;
   }

   public TwsChartAnnotation.ArrowEnd getArrowEnd() {
      return hoveredArrowEnd;
   }

   public Point2D getArrowPoint() {
      return hitPoint;
   }

   public Point2D getDragPoint() {
      return anchorPoint;
   }

   private TwsChartSettings currentSettings() {
      return settingsSource.getSettings();
   }

   /**
    * The early return on a hidden annotation flag skips chart annotations and text annotations
    * together, while axis markers depend only on markersShown; everything is drawn in the normal
    * state.
    */
   public void paint(ChartColorMgr colorMgr, ChartPainter g2d) {
      if (markersShown) {
         for (TwsAxisMarker m : (Iterable<TwsAxisMarker>) currentSettings().getMarkers()) {
            ChartMarkerRenderer.addAxisMarker(m, ChartMarkerState.NORMAL, coordinates, colorMgr, g2d);
         }
      }
      if (!annotationsShown) {
         return;
      }
      for (TwsChartAnnotation a : (Iterable<TwsChartAnnotation>) currentSettings().getAnnotations()) {
         ChartMarkerRenderer.addChartAnnotation(a, ChartMarkerState.NORMAL, coordinates, colorMgr, g2d);
      }
      for (TwsTextAnnotation t : (Iterable<TwsTextAnnotation>) currentSettings().getTextAnnotations()) {
         ChartMarkerRenderer.addTextAnnotation(t, ChartMarkerState.NORMAL, coordinates, colorMgr, g2d);
      }
   }

   /**
    * Orders each annotation's x values first, so one drawn right to left, e.g. startX 20 and endX
    * 10, gets getPixelSpan(10, 20) just like one drawn left to right.
    */
   public void clampAnnotationsToRange() {
      for (TwsChartAnnotation a : (Iterable<TwsChartAnnotation>) currentSettings().getAnnotations()) {
         double startTime = a.getStartX() < a.getEndX() ? a.getStartX() : a.getEndX();
         double endTime = a.getStartX() < a.getEndX() ? a.getEndX() : a.getStartX();
         a.setSpan(chart.getPixelSpan(startTime, endTime));
      }
   }

   public void addMarker(TwsChartMarker marker) {
      addMarker(marker, true);
   }

   /**
    * A null marker does nothing. The undo command is pushed before the settings change, and the
    * marker's kind picks the settings list it joins; a marker of none of the three kinds is not
    * stored but still triggers a refresh.
    */
   public void addMarker(TwsChartMarker marker, boolean trackAction) {
      if (marker != null) {
         if (trackAction) {
            chart.getViewport().push(new MarkerToggleCommand(this, marker));
         }
         if (marker.isAxisMarker()) {
            currentSettings().addMarker((TwsAxisMarker) marker);
         } else if (marker.isAnnotation()) {
            currentSettings().addAnnotation((TwsChartAnnotation) marker);
         } else if (marker.isTextAnnotation()) {
            currentSettings().addTextAnnotation((TwsTextAnnotation) marker);
         }
         chart.refreshChart();
      }
   }

   /**
    * Runs hit testing for the pointer and refreshes, then adds the hovered marker in the selected
    * state plus point annotations for the anchor and arrow hit points. Notification on coordinates
    * is switched off while these are added and then restored to its earlier value.
    */
   public TwsChartMarker selectMarkerAt(int x, int y, Rectangle2D dataArea, AnnotatedPlot plot, ChartColorMgr colorMgr, ChartPainter g2d) {
      updateSelection(x, y, dataArea, plot);
      chart.refresh();
      boolean oldNotify = coordinates.isNotifyEnabled();
      coordinates.setNotifyEnabled(false);
      if (hoveredMarker != null) {
         ChartMarkerRenderer.addMarker(hoveredMarker, ChartMarkerState.SELECTED, coordinates, colorMgr, g2d);
      }
      if (anchorPoint != null) {
         ChartMarkerRenderer.addPointAnnotation(hoveredMarker.getSymbol(), anchorPoint, coordinates);
      }
      if (hitPoint != null) {
         // hitPoint is in screen coordinates, so it is turned into domain and range values before
         // it goes to the renderer.
         double hitDomain = coordinates.screenToDomain(hitPoint.getX(), dataArea, plot);
         double hitValue = coordinates.screenToRange(hitPoint.getY(), dataArea, plot);
         ChartMarkerRenderer.addPointAnnotation(hoveredAnnotation.getSymbol(), new Point2D.Double(hitDomain, hitValue), coordinates);
      }
      coordinates.setNotifyEnabled(oldNotify);
      return hoveredMarker;
   }

   public void updateHover(int x, int y, Rectangle2D dataArea, AnnotatedPlot plot) {
      updateSelection(x, y, dataArea, plot);
      removeMarker(hoveredMarker);
   }

   public void removeMarker(TwsChartMarker marker) {
      removeMarker(marker, true);
   }

   /**
    * The inverse command is recorded before removal; updateMarker passes trackAction false so its
    * removal adds no undo step.
    */
   public void removeMarker(TwsChartMarker marker, boolean trackAction) {
      if (marker != null) {
         if (trackAction) {
            chart.getViewport().push(new MarkerInverseCommand(this, marker));
         }
         if (marker.isAxisMarker()) {
            currentSettings().removeMarker((TwsAxisMarker) marker);
         } else if (marker.isAnnotation()) {
            currentSettings().removeAnnotation((TwsChartAnnotation) marker);
         } else if (marker.isTextAnnotation()) {
            currentSettings().removeTextAnnotation((TwsTextAnnotation) marker);
         }
         chart.refreshChart();
      }
   }

   public void clearTextAnnotations() {
      clearTextAnnotations(true);
   }

   public void clearTextAnnotations(boolean trackAction) {
      // A clone of the current text annotations lets restoreLists record what existed, and the
      // null lists tell it to leave annotations and markers alone.
      restoreLists(trackAction, (TwsListOfTextAnnotations) currentSettings().getTextAnnotations().clone(), null, null);
   }

   public void clearAnnotationsAndMarkers() {
      clearAnnotationsAndMarkers(true);
   }

   public void clearFirstMarkerGroup(boolean trackAction) {
      // Only the markers that the first-group filter returns are removed; the second and third
      // groups follow the same pattern.
      removeMarkerList(trackAction, currentSettings().getMarkers().filter(TwsListOfMarkers.FIRST_GROUP));
   }

   public void clearSecondMarkerGroup(boolean trackAction) {
      removeMarkerList(trackAction, currentSettings().getMarkers().filter(TwsListOfMarkers.SECOND_GROUP));
   }

   public void clearThirdMarkerGroup(boolean trackAction) {
      removeMarkerList(trackAction, currentSettings().getMarkers().filter(TwsListOfMarkers.THIRD_GROUP));
   }

   /**
    * The undo command is recorded before the markers are removed, while markers still matches what
    * is in the settings.
    */
   private void removeMarkerList(boolean trackAction, TwsListOfMarkers markers) {
      if (trackAction) {
         chart.getViewport().push(new MarkerListToggleCommand(this, markers));
      }
      // Removal happens after the command holds the list, so undo can put back exactly these
      // markers.
      currentSettings().getMarkers().removeMarkers(markers);
      chart.refreshChart();
   }

   public void clearAnnotationsAndMarkers(boolean trackAction) {
      // Text annotations are passed as null, so they stay, while annotations and markers are
      // cloned for undo and then cleared.
      restoreLists(trackAction, null, (TwsListOfAnnotations) currentSettings().getAnnotations().clone(),
               (TwsListOfMarkers) currentSettings().getMarkers().clone());
   }

   public void clearAll() {
      restoreLists(true,
               (TwsListOfTextAnnotations) currentSettings().getTextAnnotations().clone(),
               (TwsListOfAnnotations) currentSettings().getAnnotations().clone(),
               (TwsListOfMarkers) currentSettings().getMarkers().clone());
   }

   /**
    * Each non-null list is a snapshot of what gets cleared: the command keeps it for undo, and the
    * argument being non-null also chooses which store is emptied. Markers are cleared from both
    * the store and the local list. With all three null nothing is cleared, but the chart still
    * refreshes.
    */
   private void restoreLists(boolean trackAction, TwsListOfTextAnnotations txtAnnotations, TwsListOfAnnotations annotations, TwsListOfMarkers markers) {
      if (trackAction) {
         chart.getViewport().push(new AnnotationsToggleCommand(this, txtAnnotations, annotations, markers));
      }
      if (annotations != null) {
         currentSettings().clearAnnotations();
      }
      if (markers != null) {
         currentSettings().clearMarkersStore();
         currentSettings().clearMarkersLocal();
      }
      if (txtAnnotations != null) {
         currentSettings().clearTextAnnotations();
      }
      chart.refreshChart();
   }

   public void setMarkerValue(TwsChartMarker marker, int i) {
      setMarkerValue(marker, i, true);
   }

   private void setMarkerValue(TwsChartMarker marker, int i, boolean trackAction) {
      if (trackAction) {
         // The previous index is read before setIndex so the command can switch back; the new
         // index is stored as given, with no range check here.
         int prevIndex = marker.getIndex();
         chart.getViewport().push(new MarkerIndexToggleCommand(this, marker, i, prevIndex));
      }
      marker.setIndex(i);
      chart.refreshChart();
   }

   public void setMarkerColor(TwsChartMarker marker, AdjustableChartColor newColor) {
      setMarkerColor(marker, newColor, true);
   }

   private void setMarkerColor(TwsChartMarker marker, AdjustableChartColor newColor, boolean trackAction) {
      if (trackAction) {
         // The old color is captured before setColor so undo can restore it.
         AdjustableChartColor prevColor = marker.getColor();
         chart.getViewport().push(new MarkerColorCommand(this, marker, newColor, prevColor));
      }
      marker.setColor(newColor);
      chart.refreshChart();
   }

   /**
    * Both arrow ends are captured before the change, whatever end is chosen, so undo can restore
    * both; the command applies the new style itself through execute after being pushed.
    */
   public void setArrow(TwsChartAnnotation annotation, TwsChartAnnotation.ArrowEnd which, ChartArrow newStyle) {

      ChartArrow prevLine1 = TwsChartAnnotation.ArrowEnd.P1.access(annotation);
      ChartArrow prevLine2 = TwsChartAnnotation.ArrowEnd.P2.access(annotation);

      ArrowEditAction command = new ArrowEndCommand(this, which, annotation, newStyle, prevLine1, prevLine2);
      chart.getViewport().push(command);
      command.execute();
   }

   public void setArrow(TwsChartAnnotation annotation, TwsChartAnnotation.ArrowEnd which) {
      setArrow(annotation, which, null);
   }

   /**
    * Maps the pointer to a point on the annotation inside the data-space hit rectangle centred on
    * it.
    */
   public Point2D toAnnotationPoint(TwsChartAnnotation annotation, int x, int y, Rectangle2D dataArea, AnnotatedPlot plot) {
      return annotation.getPointIn(hitRectangle(x, y, dataArea, plot));
   }

   /**
    * Splits the annotation's screen-space line into fifths: the first fifth counts as end P1, the
    * last fifth as P2 and the middle three as BOTH. From (0,0) to (100,0), a pointer at (10,3) is
    * 3 from the first segment, about 10.4 from the middle one and about 70 from the last, so P1
    * wins. On ties P1 is tried first, then P2.
    */
   public TwsChartAnnotation.ArrowEnd nearestArrowEnd(TwsChartAnnotation annotation, double x, double y, Rectangle2D dataArea, AnnotatedPlot plot) {
      double px = coordinates.domainToScreen(annotation.getStartX(), dataArea, plot);
      double py = coordinates.rangeToScreen(annotation.getStartY(), dataArea, plot);
      double cx = coordinates.domainToScreen(annotation.getEndX(), dataArea, plot);
      double cy = coordinates.rangeToScreen(annotation.getEndY(), dataArea, plot);
      double dx = cx - px;
      double dy = cy - py;
      // the first and last fifth of the line stand for its two ends, the rest for the whole line
      double mx1 = px + (dx / 5);
      double my1 = py + (dy / 5);
      double mx2 = cx - (dx / 5);
      double my2 = cy - (dy / 5);
      double distToP1 = Line2D.ptSegDist(px, py, mx1, my1, x, y);
      double distToMid = Line2D.ptSegDist(mx1, my1, mx2, my2, x, y);
      double distToP2 = Line2D.ptSegDist(mx2, my2, cx, cy, x, y);
      return distToP1 <= distToMid && distToP1 <= distToP2 ? TwsChartAnnotation.ArrowEnd.P1
               : distToP2 <= distToMid && distToP2 <= distToP1 ? TwsChartAnnotation.ArrowEnd.P2 : TwsChartAnnotation.ArrowEnd.BOTH;
   }

   /**
    * Centres a box of the coordinates' hit width and height on the pointer's data position; e.g.
    * hit width 2 around domain 50 spans 49 to 51.
    */
   private Rectangle2D hitRectangle(double x, double y, Rectangle2D dataArea, AnnotatedPlot plot) {
      double hitX = coordinates.screenToDomain(x, dataArea, plot);
      double hitY = coordinates.screenToRange(y, dataArea, plot);
      double hitDomain = coordinates.hitWidth();
      double hitValue = coordinates.hitHeight(plot);
      return new Rectangle2D.Double(hitX - (hitDomain / 2), hitY - (hitValue / 2), hitDomain, hitValue);
   }

   /**
    * Only objects of the plot's symbol are considered, and a null plot leaves all hover state as
    * it was. The nearest axis marker, annotation and text annotation are keyed by distance in a
    * sorted map, so the smallest distance wins. Equal keys overwrite one another, so on a tie the
    * kind put later wins, with text annotations last.
    */
   private void updateSelection(int x, int y, Rectangle2D dataArea, AnnotatedPlot plot) {
      if (plot == null) {
         return;
      }
      Rectangle2D hitArea = hitRectangle(x, y, dataArea, plot);
      double hitRangeX = coordinates.screenToDomain(x, dataArea, plot);
      double hitRangeY = coordinates.screenToRange(y, dataArea, plot);
      double hitDomain = coordinates.hitWidth();
      double hitValue = coordinates.hitHeight(plot);

      SortedMap<Double, TwsChartMarker> hitCandidates = new TreeMap<>();
      TwsAxisMarker nearestMarker = (TwsAxisMarker) findNearestMarker(plot.getSymbol(), currentSettings().getMarkers().findIn(hitArea), hitRangeX, hitRangeY);
      TwsChartAnnotation nearestAnnotation = findNearestAnnotation(plot.getSymbol(), hitRangeX, hitRangeY, hitDomain, hitValue);
      TwsTextAnnotation nearestText = (TwsTextAnnotation) findNearestMarker(plot.getSymbol(), currentSettings().getTextAnnotations().findIn(hitArea), hitRangeX, hitRangeY);
      if (nearestMarker != null) {
         hitCandidates.put(nearestMarker.distanceTo(hitRangeX, hitRangeY), nearestMarker);
      }
      if (nearestAnnotation != null) {
         hitCandidates.put(distanceToAnnotation(nearestAnnotation, hitRangeX, hitRangeY), nearestAnnotation);
      }
      if (nearestText != null) {
         hitCandidates.put(nearestText.distanceTo(hitRangeX, hitRangeY), nearestText);
      }
      // firstKey is the smallest distance; an empty map means nothing lies near the pointer.
      TwsChartMarker nearest = hitCandidates.isEmpty() ? null : hitCandidates.get(hitCandidates.firstKey());
      // Refreshes hoveredAnnotation, hoveredArrowEnd and hitPoint from the arrow points near the
      // pointer, apart from the nearest-candidate search above.
      findAnnotationAt(x, y);
      if (hoveredAnnotation == null) {
         anchorPoint = null;
      } else if (hitPoint == null) {
         anchorPoint = null;
      } else {
         // If an arrow point was hit and the pointer is farther from the annotation's line than
         // from that point, the arrow point takes precedence and the annotation stops counting as
         // the nearest marker.
         if (nearest != null && nearest == nearestAnnotation) {
            Line2D line = new Line2D.Double(
                     coordinates.domainToScreen(nearestAnnotation.getStartX(), dataArea, plot),
                     coordinates.rangeToScreen(nearestAnnotation.getStartY(), dataArea, plot),
                     coordinates.domainToScreen(nearestAnnotation.getEndX(), dataArea, plot),
                     coordinates.rangeToScreen(nearestAnnotation.getEndY(), dataArea, plot));
            if (line.ptLineDist(x, y) > hitPoint.distance(x, y)) {
               nearest = null;
            }
         }
         anchorPoint = null;
      }
      // The anchor point and the nearest end are recorded only when the annotation itself is the
      // winner.
      if (nearest != null && nearest == nearestAnnotation) {
         anchorPoint = toAnnotationPoint(nearestAnnotation, x, y, dataArea, plot);
         hoveredArrowEnd = nearestArrowEnd(nearestAnnotation, x, y, dataArea, plot);
      }
      hoveredMarker = nearest;
   }

   private double distanceToAnnotation(TwsChartAnnotation annotation, double hitRangeX, double hitRangeY) {
      // Shifts x by the pixel span from the annotation's start to the pointer before measuring,
      // the same shift findNearestAnnotation applies, so both measure distance alike.
      double normalizedX = hitRangeX - chart.getPixelSpan(annotation.getStartX(), hitRangeX);
      return annotation.distanceTo(normalizedX, hitRangeY);
   }

   /**
    * Only markers whose symbol equals the ticker count. A strictly smaller distance is needed to
    * replace the current best, so among equal distances the first in list order is kept; an empty
    * list or no match gives null.
    */
   private static TwsChartMarker findNearestMarker(String ticker, List<? extends TwsChartMarker> markers, double hitRangeX, double hitRangeY) {
      TwsChartMarker nearest = null;
      double minDistance = Double.MAX_VALUE;
      for (TwsChartMarker m : markers) {
         if (StringUtils.areEqual(m.getSymbol(), ticker)) {
            double distance = m.distanceTo(hitRangeX, hitRangeY);
            if (distance < minDistance) {
               nearest = m;
               minDistance = distance;
            }
         }
      }
      return nearest;
   }

   private TwsChartAnnotation findNearestAnnotation(String ticker, double hitRangeX, double hitRangeY, double hitDomain, double hitValue) {
      TwsChartAnnotation nearest = null;
      double minDistance = Double.MAX_VALUE;
      for (TwsChartAnnotation a : (Iterable<TwsChartAnnotation>) currentSettings().getAnnotations()) {
         if (StringUtils.areEqual(a.getSymbol(), ticker)) {
            double normalizedX = hitRangeX - chart.getPixelSpan(a.getStartX(), hitRangeX);
            // only annotations crossing the hit area are measured
            double distance = a.intersects(normalizedX, hitRangeY, hitDomain, hitValue) ? a.distanceTo(normalizedX, hitRangeY) : minDistance;
            if (distance < minDistance) {
               nearest = a;
               minDistance = distance;
            }
         }
      }
      return nearest;
   }

   /**
    * First unselects the arrow left selected by the previous call, then checks both points of
    * every arrow end against a HIT_SIZE box around the pointer and keeps the closest. The winning
    * arrow is marked selected.
    */
   private TwsChartAnnotation findAnnotationAt(int x, int y) {
      if (hoveredAnnotation != null && hoveredArrowEnd != null) {
         hoveredArrowEnd.access(hoveredAnnotation).setSelected(false);
      }
      hitPoint = null;
      hoveredAnnotation = null;
      hoveredArrowEnd = null;
      double minDistance = Double.MAX_VALUE;
      final double hitWidth = HIT_SIZE;
      final double hitHeight = HIT_SIZE;
      Rectangle2D.Double hitBox = new Rectangle2D.Double(x - hitWidth / 2, y - hitHeight / 2, hitWidth, hitHeight);
      for (TwsChartAnnotation a : (Iterable<TwsChartAnnotation>) currentSettings().getAnnotations()) {
         for (TwsChartAnnotation.ArrowEnd arrowEnd : new TwsChartAnnotation.ArrowEnd[] {TwsChartAnnotation.ArrowEnd.P1,
                  TwsChartAnnotation.ArrowEnd.P2}) {
            if (!arrowEnd.hasArrow(a)) {
               continue;
            }
            ChartArrow arrow = arrowEnd.access(a);
            // reset() forgets the hovered arrow before each redraw, so every arrow is cleared here.
            arrow.setSelected(false);
            Point2D[] points = {arrow.getFirstPoint(), arrow.getSecondPoint()};
            for (Point2D p : points) {
               // Missing points and points outside the box are skipped, so an arrow whose points
               // all lie more than 2 away on either axis is never hovered.
               if (p == null || !hitBox.contains(p)) {
                  continue;
               }
               double d = p.distance(x, y);
               if (d < minDistance) {
                  hoveredAnnotation = a;
                  hitPoint = p;
                  hoveredArrowEnd = arrowEnd;
                  minDistance = d;
               }
            }
         }
      }
      if (hoveredAnnotation != null && hoveredArrowEnd != null) {
         hoveredArrowEnd.access(hoveredAnnotation).setSelected(true);
      }
      return hoveredAnnotation;
   }

   /**
    * Package-level entry points to the private edit methods; passing trackAction false applies the
    * edit without pushing another undo step.
    */
   static void accessRemoveMarkerList(MarkerController controller, boolean trackAction, TwsListOfMarkers theList) {
      controller.removeMarkerList(trackAction, theList);
   }

   static void accessRestoreLists(MarkerController controller, boolean trackAction, TwsListOfTextAnnotations txtAnnotations,
            TwsListOfAnnotations annotations, TwsListOfMarkers markers) {
      controller.restoreLists(trackAction, txtAnnotations, annotations, markers);
   }

   static void accessSetMarkerValue(MarkerController controller, TwsChartMarker marker, int i, boolean trackAction) {
      controller.setMarkerValue(marker, i, trackAction);
   }

   static void accessSetMarkerColor(MarkerController controller, TwsChartMarker marker, AdjustableChartColor newColor, boolean trackAction) {
      controller.setMarkerColor(marker, newColor, trackAction);
   }

   static ChartPlot getChartFor(MarkerController controller) {
      return controller.chart;
   }

   /** Forgets what was hovered, before the plot is drawn again. */
   public void reset() {
      hoveredMarker = null;
      hoveredAnnotation = null;
      hoveredArrowEnd = null;
      hitPoint = null;
      anchorPoint = null;
   }

   /** Whether paint draws the axis markers. */
   public void showMarkers(boolean shown) {
      // Each visibility change refreshes the chart at once so paint picks up the new flag.
      markersShown = shown;
      chart.refreshChart();
   }

   /** Whether paint draws the chart and text annotations. */
   public void showAnnotations(boolean shown) {
      annotationsShown = shown;
      chart.refreshChart();
   }

   public void hideAnnotations() {
      showAnnotations(false);
   }

   /** Shows or hides the chart's marks, its axis markers and annotations together. */
   public void setMarked(boolean marked) {
      // markersShown is set without its own refresh, since showAnnotations refreshes afterwards
      // and covers both flags.
      markersShown = marked;
      showAnnotations(marked);
   }

   /** The annotations' pixel spans are computed again and the chart is drawn anew. */
   public void refreshAnnotations() {
      clampAnnotationsToRange();
      chart.refreshChart();
   }

   /** Clears the chart annotations, kept for undo; text annotations and markers stay. */
   public void clearAnnotations() {
      restoreLists(true, null, (TwsListOfAnnotations) currentSettings().getAnnotations().clone(), null);
   }

   /** Moves the marker that selectMarkerAt found to the pointer's time and value in the plot. */
   public void moveSelectedMarker(int x, int y, Rectangle2D dataArea, AnnotatedPlot plot) {
      if (hoveredMarker != null && plot != null) {
         // The pointer is converted to domain and range values, and the marker is moved onto the
         // given plot by its id.
         hoveredMarker.setPosition(coordinates.screenToDomain(x, dataArea, plot), coordinates.screenToRange(y, dataArea, plot));
         hoveredMarker.setPlotId(plot.getPlotId());
         chart.refreshChart();
      }
   }

   /**
    * Shows a marker edited in place (its color, say) on the plot. With removeFromSettings it is
    * taken out of the chart's settings instead, without an undo step.
    */
   public void updateMarker(TwsChartMarker marker, boolean removeFromSettings) {
      // A null marker does nothing either way, since removeMarker ignores null too.
      if (removeFromSettings) {
         removeMarker(marker, false);
      } else if (marker != null) {
         chart.refreshChart();
      }
   }
}
