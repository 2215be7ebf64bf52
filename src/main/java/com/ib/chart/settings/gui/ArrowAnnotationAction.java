/*
 * Toolbar action in an arrow group. When run, it sets the chart's arrow type to line, marks its
 * own slot as selected in the group, and then starts adding an arrow on the chart.
 */
package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;

import belvalio.chart.TwsChartAnnotation.ArrowType;
import trader.common.TitleButtonIcon;

class ArrowAnnotationAction extends IndexedAction {
   /**
    * Slot the group selects when this action runs. It is stored apart from the index passed to
    * IndexedAction.
    */
   final int index2;
   final ArrowActionGroup group;

   ArrowAnnotationAction(ArrowActionGroup group, String title, TitleButtonIcon icon, int index, int index2) {
      super(title, icon, index);
      this.group = group;
      this.index2 = index2;
   }

   @Override
   public void performAction(ActionEvent e) {
      ArrowActionGroup.getChart(this.group).getAnnotationSettings().setArrowType(ArrowType.LINE);
      this.group.setSelectedIndex(this.index2);
      ArrowActionGroup.getChart(this.group).onAddArrow();
   }
}
