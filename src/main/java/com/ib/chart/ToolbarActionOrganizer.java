/*
 * Edits a caller's ArChartAction list in place, inserting extra actions according to a window
 * size; a smaller size runs more of five cumulative steps. Each step finds an anchor, inserts
 * after it, and appends at the end when the anchor is missing or last. Later steps anchor on
 * actions placed by earlier ones, such as ZOOM_OUT and DASHBOARD. No step checks whether an action
 * is already present, so a present action is inserted again.
 */
package com.ib.chart;

import chart.settings.ArChartAction;
import chart.settings.ChartAction;

public class ToolbarActionOrganizer {
   /**
    * These constants equal the thresholds 1, 3, 4, 5 and 6, which organizeActions writes out as
    * literals.
    */
   private static final int STEP_1 = 1;
   private static final int STEP_2 = 3;
   private static final int STEP_3 = 4;
   private static final int STEP_4 = 5;
   private static final int STEP_5 = 6;
   ArChartAction actions;

   private void insertAction(int index, ChartAction action) {
      this.actions.add(index, action);
   }

   private int indexOfAction(ChartAction action) {
      return this.actions.indexOf(action);
   }

   private int actionCount() {
      return this.actions.size();
   }

   private void addAction(ChartAction action) {
      this.actions.add(action);
   }

   ToolbarActionOrganizer(ArChartAction actions) {
      this.actions = actions;
   }

   /**
    * Thresholds are strict and cumulative. windowSize 0 runs all five steps; 3 runs
    * placeAfterParameters, placeAfterMarkers and placeAfterVolume; 5 runs only placeAfterVolume; 6
    * or more leaves the list unchanged.
    */
   public void organizeActions(int windowSize) {
      if(windowSize < 1) {
         this.placeAfterEntry();
      }

      if(windowSize < 3) {
         this.placeAfterZoom();
      }

      if(windowSize < 4) {
         this.placeAfterParameters();
      }

      if(windowSize < 5) {
         this.placeAfterMarkers();
      }

      if(windowSize < 6) {
         this.placeAfterVolume();
      }

   }

   private void placeAfterEntry() {
      int pos = this.indexOfAction(ChartActions.REMOVE_ALL_MARKERS);
      // When the anchor is the last item, appending gives the same placement. For example, in [X,
      // REMOVE_ALL_MARKERS], pos is 1 and 2 < 2 fails, so the three actions are added right after
      // it.
      if(pos != -1 && pos + 1 < this.actionCount()) {
         // Inserting at the same pos + 1 in reverse order yields REMOVE_ALL_MARKERS, SEPARATOR,
         // ZOOM_IN, ZOOM_OUT.
         this.insertAction(pos + 1, ChartActions.ZOOM_OUT);
         this.insertAction(pos + 1, ChartActions.ZOOM_IN);
         this.insertAction(pos + 1, ChartActions.SEPARATOR);
      } else {
         this.addAction(ChartActions.SEPARATOR);
         this.addAction(ChartActions.ZOOM_IN);
         this.addAction(ChartActions.ZOOM_OUT);
      }

      pos = this.indexOfAction(ChartActions.INDICATORS);
      if(pos != -1 && pos + 1 < this.actionCount()) {
         this.insertAction(pos + 1, ChartActions.TIME_SALES);
      } else {
         this.addAction(ChartActions.TIME_SALES);
      }

   }

   private void placeAfterZoom() {
      int pos = this.indexOfAction(ChartActions.ZOOM_OUT);
      if(pos != -1 && pos + 1 < this.actionCount()) {
         this.insertAction(pos + 1, ChartActions.REMOVE_HORIZONTAL_SPACE);
         this.insertAction(pos + 1, ChartActions.ADD_HORIZONTAL_SPACE);
      } else {
         this.addAction(ChartActions.ADD_HORIZONTAL_SPACE);
         this.addAction(ChartActions.REMOVE_HORIZONTAL_SPACE);
      }

   }

   private void placeAfterParameters() {
      int pos = this.indexOfAction(ChartActions.CHART_PARAMETERS);
      if(pos != -1 && pos + 1 < this.actionCount()) {
         this.insertAction(pos + 1, ChartActions.DASHBOARD);
      } else {
         this.addAction(ChartActions.DASHBOARD);
      }

   }

   private void placeAfterMarkers() {
      int pos = this.indexOfAction(ChartActions.DASHBOARD);
      if(pos != -1 && pos + 1 < this.actionCount()) {
         this.insertAction(pos + 1, ChartActions.OPEN_CHART_TEMPLATE);
      } else {
         this.addAction(ChartActions.OPEN_CHART_TEMPLATE);
      }

   }

   private void placeAfterVolume() {
      int pos = this.indexOfAction(ChartActions.INDICATORS);
      if(pos != -1 && pos + 1 < this.actionCount()) {
         // If placeAfterEntry also ran, TIME_SALES already sits right after INDICATORS, so the
         // result is INDICATORS, HIGH_LOW_BARS, VOLUME, TIME_SALES.
         this.insertAction(pos + 1, ChartActions.VOLUME);
         this.insertAction(pos + 1, ChartActions.HIGH_LOW_BARS);
      } else {
         this.addAction(ChartActions.HIGH_LOW_BARS);
         this.addAction(ChartActions.VOLUME);
      }

   }
}
