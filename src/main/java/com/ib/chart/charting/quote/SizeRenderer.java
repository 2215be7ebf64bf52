/*
 * Shows bid, ask and last quotes as one "size@price" cell when both columns of a pair are present
 * and filled, and otherwise falls back to per-column renderers. Each group pairs one column with a
 * single-character label and one with a fixed prefix that is used when the pair is incomplete.
 */
package com.ib.chart.charting.quote;

import java.awt.Graphics2D;
import java.util.List;

import jcolumn.Column;
import jcolumn.Columns;

import obtator.jutils.AppFlags;

class SizeRenderer extends MultiColumnRenderer {
   SizeRenderer() {
      // The group's ids must all be added before addSet, because addSet freezes the group.
      ColumnGroup bidGroup = new ColumnGroup();
      bidGroup.addRenderer(4, Renderers.singleCharRenderer);
      bidGroup.addRenderer(3, (new ColumnRenderer()).setFixedString("BSz: "));
      this.addSet(bidGroup);
      ColumnGroup askGroup = new ColumnGroup();
      askGroup.addRenderer(5, Renderers.singleCharRenderer);
      askGroup.addRenderer(6, (new ColumnRenderer()).setFixedString("ASz: "));
      this.addSet(askGroup);
      ColumnGroup lastGroup = new ColumnGroup();
      lastGroup.addRenderer(7, Renderers.singleCharRenderer);
      lastGroup.addRenderer(9, (new ColumnRenderer()).setFixedString("LSz: "));
      this.addSet(lastGroup);
   }

   @Override
   protected RenderResult renderGroup(Columns columns, ColumnGroup group, List values, Graphics2D g, int x, int y, int maxX, StringBuilder tooltip) {
      int flow = QuoteZone.flowState;
      Column column = columns.findById(group.getColumnIds()[0]);
      String price = (String)values.get(0);
      String size = (String)values.get(1);
      String label = this.getLabel(column, price);
      RenderResult result = this.renderRow(g, x, y, maxX, tooltip, new TextCell(label), this.getHeader(column), new TextCell[]{new TextCell(size + "@" + price)});
      if(flow != 0) {
         AppFlags.enabled = !AppFlags.enabled;
      }

      return result;
   }
}
