/*
 * Lays out two components in a single row and caps how far the panel may grow.
 */
package com.ib.chart.gui;

import java.awt.Component;
import java.awt.Dimension;

import trader.order.entry.RowPanel;

/** A one-row and two-column panel */
public class PairedComponentPanel extends RowPanel {
   public PairedComponentPanel(Component left, Component right) {
      setOpaque(false);
      addRow(left, right);
   }
   /**
    * With both components present, the maximum is the panel's preferred width and the taller
    * child's preferred height; for example, left 20 and right 28 give a maximum height of 28.
    */
   @Override public Dimension getMaximumSize() {
	   Dimension rightSize;
	   if (getComponentCount() > 1) {
		   Dimension leftSize = getComponent(0).getPreferredSize();
		   rightSize = getComponent(1).getPreferredSize();
		   return new Dimension(super.getPreferredSize().width, Math.max(leftSize.height, rightSize.height));
	   }
	   return super.getMaximumSize();
   }
}
